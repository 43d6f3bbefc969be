/*
 * Pairs a CurrentCondition with a nullable Long stored time, forming a cached entry whose equality
 * covers both the condition's field content and the stored time. clone makes a shallow copy that
 * shares the same CurrentCondition. toString renders the entry as JSON through a shared lenient
 * mapper.
 */
package org.valnomex.service.weather;

import java.util.Arrays;

import org.codehaus.jackson.annotate.JsonAutoDetect;
import org.codehaus.jackson.map.ObjectMapper;
import org.valnomex.service.runtime.common.JsonMappers;

@JsonAutoDetect
public class CurrentConditionsCache {
    // ------------------------------ FIELDS ------------------------------

    private static final ObjectMapper mapper = JsonMappers.LENIENT.getObjectMapper();
    public CurrentCondition currentCondition;
    /**
     * Boxed, so null means no time was recorded; a null time compares equal only to another null
     * time.
     */
    public Long timeStored;

    // --------------------------- OVERRIDES ---------------------------

    @Override
    public Object clone() {
        // The copy refers to the same CurrentCondition instance, so changes to that condition show
        // through both entries.
        return new CurrentConditionsCache(this);
    }

    public CurrentConditionsCache() {
    }

    // Shallow copy used by clone()
    private CurrentConditionsCache(CurrentConditionsCache other) {
        currentCondition = other.currentCondition;
        timeStored = other.timeStored;
    }

    // -------------------------- OTHER METHODS --------------------------


    public CurrentCondition getCurrentCondition() {
        return currentCondition;
    }

    public Long getTimeStored() {
        return timeStored;
    }

    @Override
    public boolean equals(Object o) {
        boolean areEqual = false;

        if (this == o) {
            areEqual = true;
        } else if (o == null) {
            areEqual = false;
        } else if (o instanceof CurrentConditionsCache) {
            final CurrentConditionsCache other = (CurrentConditionsCache) o;
            if (this == other) {
                areEqual = true;
            } else if (other == null) {
                areEqual = false;
            } else {
                areEqual = true;
                if (areEqual) {
                    // Compares the conditions with sameFieldsAs rather than equals. A null on one
                    // side and a value on the other makes the entries unequal, while two nulls
                    // pass.
                    if (currentCondition == null && other.currentCondition == null) {
                        // Neither is set; don't need to check anything...
                    } else if (currentCondition != null && other.currentCondition == null) {
                        // One is set, one is null; not equal:
                        areEqual = false;
                    } else if (other.currentCondition != null && currentCondition == null) {
                        areEqual = false;
                    } else if (!currentCondition.sameFieldsAs(other.currentCondition)) {
                        areEqual = false;
                    }
                }

                // Reached only if the conditions matched. Long.equals compares numeric values, so
                // two separately boxed equal times compare equal even where == on the boxes would
                // not.
                if (areEqual) {
                    if (timeStored == null && other.timeStored == null) {
                        // Neither is set; don't need to check anything...
                    } else if (timeStored != null && other.timeStored == null) {
                        // One is set, one is null; not equal:
                        areEqual = false;
                    } else if (other.timeStored != null && timeStored == null) {
                        areEqual = false;
                    } else if (!timeStored.equals(other.timeStored)) {
                        areEqual = false;
                    }
                }
            }
        }

        return areEqual;
    }

    @Override
    public int hashCode() {
        // Uses the same two fields as equals, with a null entry counted as zero.
        return Arrays.hashCode(new Object[]{currentCondition, timeStored});
    }

    @Override
    public String toString() {
        String out = "";

        try {
            // Serializes the nested condition too; any exception leaves the empty string as the
            // result.
            out = mapper.writeValueAsString(this);
        } catch (Exception e) {
        }

        return out;
    }
}
