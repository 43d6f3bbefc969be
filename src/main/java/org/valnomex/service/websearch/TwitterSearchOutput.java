/*
 * Holds the outcome of a tweet search: the list of tweets found, a status code and the action
 * field inherited from PlatformResponse. clone, equals, hashCode and toString all cover tweets,
 * status and action in that order. List.equals compares the tweets one by one in order using
 * Tweet.equals. Two outputs therefore match only if they hold the same tweets in the same order.
 */
package org.valnomex.service.websearch;

import java.util.Arrays;
import java.util.List;

import org.codehaus.jackson.annotate.JsonAutoDetect;
import org.codehaus.jackson.annotate.JsonPropertyOrder;
import org.codehaus.jackson.map.ObjectMapper;
import org.valnomex.service.runtime.common.JsonMappers;
import org.valnomex.service.runtime.common.PlatformResponse;
import org.valnomex.service.runtime.common.StatusCode;

/**
 * The result of a Tweet search.
 */
@JsonAutoDetect
@JsonPropertyOrder({
    "tweets",
    "status",
    "action"
})
public class TwitterSearchOutput extends PlatformResponse {

    private static final ObjectMapper mapper = JsonMappers.LENIENT.getObjectMapper();

    // May be null as well as empty; equals treats a null list as different from an empty one.
    public List<Tweet> tweets;
    public StatusCode status;

    // The copy shares the same List object as the source, so a tweet added or removed through one
    // is seen through the other.
    @Override
    public Object clone() {
        return new TwitterSearchOutput(this);
    }

    public TwitterSearchOutput() {}

    private TwitterSearchOutput(TwitterSearchOutput other) {
        this.tweets = other.tweets;
        this.status = other.status;
        this.action = other.action;
    }

    public List<Tweet> getTweets() {
        return tweets;
    }

    public StatusCode getStatus() {
        return status;
    }

    // Checks the fields in the order tweets, status, action. Both null counts as a match and
    // exactly one null as a mismatch, and this is settled before any equals call.
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        if (obj instanceof TwitterSearchOutput) {
            TwitterSearchOutput other = (TwitterSearchOutput) obj;
            if (this == other) {
                return true;
            }
            if (other == null) {
                return false;
            }
            if ((this.tweets == null) && (other.tweets == null)) {

            } else {
                if ((this.tweets != null) && (other.tweets == null)) {
                    return false;
                }
                if ((other.tweets != null) && (this.tweets == null)) {
                    return false;
                }
                if (!this.tweets.equals(other.tweets)) {
                    return false;
                }
            }
            if ((this.status == null) && (other.status == null)) {

            } else {
                if ((this.status != null) && (other.status == null)) {
                    return false;
                }
                if ((other.status != null) && (this.status == null)) {
                    return false;
                }
                if (!this.status.equals(other.status)) {
                    return false;
                }
            }
            if ((this.action == null) && (other.action == null)) {

            } else {
                if ((this.action != null) && (other.action == null)) {
                    return false;
                }
                if ((other.action != null) && (this.action == null)) {
                    return false;
                }
                if (!this.action.equals(other.action)) {
                    return false;
                }
            }
            return true;
        }
        return false;
    }

    // Arrays.hashCode calls the list's own hashCode, which is built from each tweet's hash, so the
    // result follows the list's current contents.
    @Override
    public int hashCode() {
        return Arrays.hashCode(new Object[]{
            this.tweets,
            this.status,
            this.action
        });
    }

    // Writes tweets, status and action as JSON in that order; a failure returns an empty string.
    @Override
    public String toString() {
        String mystring = "";
        try {
            mystring = mapper.writeValueAsString(this);
        } catch (Exception ex) {
        }
        return mystring;
    }

}
