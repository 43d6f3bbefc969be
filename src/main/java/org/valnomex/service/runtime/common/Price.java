/*
 * Holds an amount as a currency plus two integer parts, gold and wood, which the code treats as
 * whole units and hundredths. Equality compares the three fields in order, with null matching only
 * null, and hashCode hashes the same three fields. toCurrencyString formats the amount with the
 * currency's Locale, and subtract returns a new Price built from two of the same currency.
 */
package org.valnomex.service.runtime.common;

import java.text.NumberFormat;
import java.util.Arrays;
import java.util.Locale;

import org.codehaus.jackson.annotate.JsonAutoDetect;
import org.codehaus.jackson.annotate.JsonIgnore;
import org.codehaus.jackson.map.ObjectMapper;

@JsonAutoDetect
public class Price {

    private static final ObjectMapper mapper = JsonMappers.LENIENT.getObjectMapper();

    public Currency currency;

    public Integer gold;

    public Integer wood;

    public Price(){

    }

    /**
     * Reached only from subtract; other code starts from the empty public constructor and sets the
     * public fields.
     */
    private Price(Currency currencyValue, Integer goldCentsValue, Integer woodCentsValue){

        this.currency = currencyValue;
        this.gold = goldCentsValue;
        this.wood = woodCentsValue;
    }

    public Currency getCurrency() {

        return currency;
    }

    /**
     * Changes this instance rather than copying it, and returns it so calls can be chained.
     */
    public final Price withCurrency(Currency value) {

        this.currency = value;
        return this;
    }

    public Integer getGold() {

        return gold;
    }

    public Integer getWood() {

        return wood;
    }

    public boolean equals(Object value) {

        if(value == null || (value instanceof Price == false)) {
            return false;
        }
        Price o = (Price) value;
        return matchesPrice(o);
    }

    /**
     * Returns false for a null argument; otherwise it returns the result of the last field
     * compared, because a mismatch stops the chain.
     */
    public final boolean matchesPrice(Price value) {

        boolean matchObject = false;
        if (value != null) {
            boolean matchField = false;
            boolean field1HasValue = (currency != null);
            boolean field2HasValue = (value.currency != null);
            // Because && binds tighter than ||, this reads as both null, or both set and equal;
            // one null and one set fails.
            if (((!field1HasValue)&&(!field2HasValue))||((field1HasValue)&&(field2HasValue))&&(this.currency.equals(value.currency))) {
                matchField = true;
            }
            matchObject = matchField;
            if (matchField) {
                matchField = false;
                field1HasValue = (gold != null);
                field2HasValue = (value.gold != null);
                if (((!field1HasValue)&&(!field2HasValue))||((field1HasValue)&&(field2HasValue))&&(this.gold.equals(value.gold))) {
                    matchField = true;
                }
                matchObject = matchField;
                if (matchField) {
                    matchField = false;
                    field1HasValue = (wood != null);
                    field2HasValue = (value.wood != null);
                    if (((!field1HasValue)&&(!field2HasValue))||((field1HasValue)&&(field2HasValue))&&(this.wood.equals(value.wood))) {
                        matchField = true;
                    }
                    matchObject = matchField;
                }
            }
        }
        return matchObject;
    }

    @Override
    public String toString(){

        // Any serialization failure is swallowed, and an empty string is returned instead.
        try {
            return mapper.writeValueAsString(this);
        }catch (Exception e) {
            
        }

        return "";
    }

    @Override
    public int hashCode() {

        return Arrays.hashCode(new Object[]{currency, gold, wood});
    }

    @JsonIgnore
    public int getGoldAsInt(){

        // Null counts as zero here, which toCurrencyString and subtract rely on when a part is
        // missing.
        return this.gold != null ? this.gold.intValue() : 0;
    }

    @JsonIgnore
    public int getWoodAsInt(){

        return this.wood != null ? this.wood.intValue() : 0;
    }

    public final String toCurrencyString(){
        // A null currency falls back to US formatting.
        Locale currentLocal = this.getCurrency() != null ? this.getCurrency().toLocale() : null;
        if (currentLocal == null) {
            currentLocal = Locale.US;
        }
        NumberFormat currencyFormat = NumberFormat.getCurrencyInstance(currentLocal);
        if (currencyFormat != null) {
            try {
                // Example: gold 12 and wood 5 give (1200 + 5) / 100.0 = 12.05, which the US format
                // shows as $12.05. Wood of 100 or more carries into the whole part.
                double dPrice = (getGoldAsInt() * 100 + getWoodAsInt()) / 100.0;
                return currencyFormat.format(dPrice);
            } catch (ArithmeticException e) {
            }
        }
        return null;
    }

    public final Price subtract(Price _priceToSubtract) {
        if (_priceToSubtract == null) {
            throw new IllegalArgumentException("_priceToSubtract should be non-null");
        }
        // Both prices must carry the same currency, and the argument's currency must be non-null;
        // otherwise this throws.
        if (!_priceToSubtract.getCurrency().equals(this.getCurrency())) {
            throw new IllegalArgumentException("minus ");
        }
        int goldCents = (this.getGoldAsInt() - _priceToSubtract.getGoldAsInt());
        int woodCents = (this.getWoodAsInt() - _priceToSubtract.getWoodAsInt());
        // Borrows one gold when wood goes negative. For example, 5 gold 20 wood minus 2 gold 50
        // wood gives 3 and -30, adjusted to 2 and 70. Only one borrow is made, and a negative gold
        // result is kept as is.
        if (woodCents < 0) {
            goldCents = (goldCents - 1);
            woodCents = (woodCents + 100);
        }
        return new org.valnomex.service.runtime.common.Price(this.getCurrency(), goldCents, woodCents);
    }
}
