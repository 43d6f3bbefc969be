/*
 * Checks how JsonUtils turns a platform answer into a ValnomexResponse. Known fields map to the
 * models and enums, fields the models lack are skipped, and an unknown enum name fails the parse.
 * extractPlatformResponse reads the platform response again as whichever subtype is asked for.
 * Every test builds its input with answer, varying only the action and the status.
 */
package com.valnomex.android.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;

import java.text.ParseException;

import org.junit.Test;
import org.valnomex.service.runtime.common.Action;
import org.valnomex.service.runtime.common.Currency;
import org.valnomex.service.runtime.common.Domain;
import org.valnomex.service.runtime.common.IntentType;
import org.valnomex.service.runtime.common.StatusCode;
import org.valnomex.service.runtime.common.ValnomexResponse;
import org.valnomex.service.shopping.Provider;
import org.valnomex.service.shopping.SearchShoppingOutput;
import org.valnomex.service.shopping.ShoppingItem;
import org.valnomex.service.shopping.UmbrellaOutput;

public class PlatformAnswerTest {

    // Carries fields the models do not declare at three levels: the envelope, the platform
    // response and a result item.
    private static String answer(String action, String status) {
        // Written with single quotes and turned into JSON by replacing every apostrophe with a
        // double quote, so no value may contain an apostrophe. answer("SHOPPING_ONLINE",
        // "STATUS_OK") puts those two names in the action and status fields.
        return ("{'userRequest':'buy a kettle','status':'" + status + "','servedBy':'edge-2',"
                + "'classification':{'domain':'SHOPPING','subdomain':'SHOPPING_DEFAULT'},"
                + "'requestInfo':{'requestId':'r1','time':5},"
                + "'platformResponse':{'action':'" + action + "','providerRanking':['GOOGLE'],'cacheHint':3,"
                + "'shoppingOutput':{'providerRanking':['WALMART']},"
                + "'resultMap':{'GOOGLE':{'results':[{'name':'Kettle','rank':1,"
                + "'salePrice':{'currency':'CAD','gold':19,'wood':99}}]}}}}").replace('\'', '"');
    }

    @Test
    public void theAppReadsAShoppingAnswerSkippingFieldsItDoesNotKnow() throws Exception {
        ValnomexResponse response = JsonUtils.parse(answer("SHOPPING_ONLINE", "STATUS_OK"), ValnomexResponse.class);

        assertEquals(StatusCode.STATUS_OK, response.getStatus());
        assertEquals(Domain.SHOPPING, response.getClassificaiton().getDomain());
        assertEquals(IntentType.SHOPPING_DEFAULT, response.getClassificaiton().getSubdomain());
        assertEquals("r1", response.getRequestInfo().requestId);
        // Read as SearchShoppingOutput, the platform response's providerRanking is GOOGLE, not the
        // WALMART nested under shoppingOutput.
        SearchShoppingOutput output = JsonUtils.extractPlatformResponse(response, SearchShoppingOutput.class);
        assertEquals(Action.SHOPPING_ONLINE, output.getAction());
        assertEquals(Provider.GOOGLE, output.getProviderRanking().get(0));
        ShoppingItem item = output.getResultMap().get(Provider.GOOGLE).results.get(0);
        assertEquals("Kettle", item.name);
        assertEquals(Currency.CAD, item.salePrice.getCurrency());
        // salePrice carries gold 19 and wood 99; only the currency and the wood value are checked.
        assertEquals(Integer.valueOf(99), item.salePrice.getWood());
    }

    @Test
    public void anEnumIsReadOnlyByAKnownName() {
        // Each pair has exactly one unknown name: first an action no Action constant has, then the
        // status OK where STATUS_OK is expected.
        for (String[] names : new String[][] {{"SHOPPING_TELEPORT", "STATUS_OK"}, {"SHOPPING_ONLINE", "OK"}}) {
            try {
                JsonUtils.parse(answer(names[0], names[1]), ValnomexResponse.class);
                // fail throws an AssertionError, not a ParseException, so when a parse succeeds it
                // escapes the catch and fails the test.
                fail(names[0] + " " + names[1]);
            } catch (ParseException expected) {
            }
        }
    }

    @Test
    public void thePlatformResponseBecomesTheSubtypeAskedForAndKeepsItsJson() throws Exception {
        ValnomexResponse response = JsonUtils.parse(answer("SHOPPING_DEFAULT", "STATUS_OK"), ValnomexResponse.class);
        // Before any extraction the platform response already exposes the action from the JSON.
        assertEquals(Action.SHOPPING_DEFAULT, response.getPlatformResponse().getAction());

        SearchShoppingOutput online = JsonUtils.extractPlatformResponse(response, SearchShoppingOutput.class);
        // Extraction replaces the response's platform response with the subtype object, and asking
        // again for the same type returns that same object.
        assertSame(online, response.getPlatformResponse());
        assertSame(online, JsonUtils.extractPlatformResponse(response, SearchShoppingOutput.class));

        // A different subtype is read again from the JSON kept with the response. It therefore
        // sees the shoppingOutput block and its WALMART ranking, and then becomes the stored
        // platform response.
        UmbrellaOutput umbrella = JsonUtils.extractPlatformResponse(response, UmbrellaOutput.class);
        assertEquals(Action.SHOPPING_DEFAULT, umbrella.getAction());
        assertEquals(Provider.WALMART, umbrella.getShoppingOutput().getProviderRanking().get(0));
        assertSame(umbrella, response.getPlatformResponse());
    }
}
