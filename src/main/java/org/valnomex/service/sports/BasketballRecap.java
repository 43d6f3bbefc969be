/*
 * Carries one set of basketball counts (field goals, rebounds, assists, steals, turnovers, blocks
 * and fouls) as nullable Integers that Jackson writes in a fixed key order. equals screens only
 * identity, null and type, then hands the field comparison to fieldsEqual, which other code can
 * also call directly with a typed argument. hashCode and toString cover the same seven fields, the
 * latter through the shared mapper.
 */
package org.valnomex.service.sports;

import java.util.Arrays;

import org.codehaus.jackson.annotate.JsonAutoDetect;
import org.codehaus.jackson.annotate.JsonPropertyOrder;
import org.codehaus.jackson.map.ObjectMapper;
import org.valnomex.service.runtime.common.JsonMappers;

@JsonAutoDetect
@JsonPropertyOrder({ "fieldGoals", "rebounds", "assists", "steals", "turnovers", "blocks", "fouls", })
public class BasketballRecap {

    // One mapper for all instances, used only to render toString output.
    private final static ObjectMapper mapper = JsonMappers.LENIENT.getObjectMapper();

    // Integer rather than int so that a count can be absent; an absent count equals only another
    // absent count.
    public Integer fieldGoals;

    public Integer rebounds;

    public Integer assists;

    public Integer steals;

    public Integer turnovers;

    public Integer blocks;

    public Integer fouls;

    @Override
    public Object clone() {
        return new BasketballRecap(this);
    }

    public BasketballRecap() {
    }

    // Copies the seven references one by one; Integer is immutable, so sharing them does not tie
    // the clone's counts to the original's.
    private BasketballRecap(BasketballRecap other) {
        this.fieldGoals = other.fieldGoals;
        this.rebounds = other.rebounds;
        this.assists = other.assists;
        this.steals = other.steals;
        this.turnovers = other.turnovers;
        this.blocks = other.blocks;
        this.fouls = other.fouls;
    }

    public Integer getFieldGoals() {
        return fieldGoals;
    }

    public Integer getRebounds() {
        return rebounds;
    }

    public Integer getAssists() {
        return assists;
    }

    public Integer getSteals() {
        return steals;
    }

    public Integer getTurnovers() {
        return turnovers;
    }

    public Integer getBlocks() {
        return blocks;
    }

    public Integer getFouls() {
        return fouls;
    }

    @Override
    public boolean equals(Object other) {
        boolean result;
        if (this == other) {
            result = true;
        } else {
            if (other!= null) {
                if (other instanceof BasketballRecap) {
                    BasketballRecap that = ((BasketballRecap) other);
                    result = this.fieldsEqual(that);
                } else {
                    result = false;
                }
            } else {
                result = false;
            }
        }
        return result;
    }

    // Declared final so that no subclass can change the comparison equals relies on. It handles
    // identity and null itself, so it can be called without going through equals, and it compares
    // fields in declaration order, stopping at the first mismatch.
    public final boolean fieldsEqual(BasketballRecap that) {
        boolean result;
        if (this == that) {
            result = true;
        } else if (that == null) {
            result = false;
        } else {
            // Integer.equals compares values, so two separately boxed counts of 150 are equal even
            // where == on the two objects could be false.
            if (((this.fieldGoals == null)&&(that.fieldGoals == null))||((this.fieldGoals!= null)&&this.fieldGoals.equals(that.fieldGoals))) {
                if (((this.rebounds == null)&&(that.rebounds == null))||((this.rebounds!= null)&&this.rebounds.equals(that.rebounds))) {
                    if (((this.assists == null)&&(that.assists == null))||((this.assists!= null)&&this.assists.equals(that.assists))) {
                        if (((this.steals == null)&&(that.steals == null))||((this.steals!= null)&&this.steals.equals(that.steals))) {
                            if (((this.turnovers == null)&&(that.turnovers == null))||((this.turnovers!= null)&&this.turnovers.equals(that.turnovers))) {
                                if (((this.blocks == null)&&(that.blocks == null))||((this.blocks!= null)&&this.blocks.equals(that.blocks))) {
                                    if (((this.fouls == null)&&(that.fouls == null))||((this.fouls!= null)&&this.fouls.equals(that.fouls))) {
                                        result = true;
                                    } else {
                                        result = false;
                                    }
                                } else {
                                    result = false;
                                }
                            } else {
                                result = false;
                            }
                        } else {
                            result = false;
                        }
                    } else {
                        result = false;
                    }
                } else {
                    result = false;
                }
            } else {
                result = false;
            }
        }
        return result;
    }

    @Override
    public int hashCode() {
        // Nulls contribute 0 to the array, so with all seven fields null Arrays.hashCode gives
        // 31^7, which overflows int and wraps to 1742810335.
        return Arrays.hashCode(new Object[]{(this.fieldGoals!= null)?this.fieldGoals.hashCode():0,(this.rebounds!= null)?this.rebounds.hashCode():0,(this.assists!= null)?this.assists.hashCode():0,(this.steals!= null)?this.steals.hashCode():0,(this.turnovers!= null)?this.turnovers.hashCode():0,(this.blocks!= null)?this.blocks.hashCode():0,(this.fouls!= null)?this.fouls.hashCode():0});
    }

    @Override
    public String toString() {
        String toString;
        try {
            // A serialization exception yields an empty string instead of propagating.
            toString = mapper.writeValueAsString(this);
        } catch (Exception ex) {
            toString = "";
        }
        return toString;
    }

}
