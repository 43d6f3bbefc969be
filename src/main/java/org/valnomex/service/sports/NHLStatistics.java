/*
 * Wraps a single nullable string, tbd, with value equality, a matching hash and JSON output;
 * unlike the other stats types, it compares inside equals itself instead of delegating to a
 * fieldsEqual method.
 */
package org.valnomex.service.sports;

import java.util.Arrays;

import org.codehaus.jackson.annotate.JsonAutoDetect;
import org.codehaus.jackson.map.ObjectMapper;
import org.valnomex.service.runtime.common.JsonMappers;

/**
 * Holder with a single string field. Its mapper comes from JsonMappers.
 */
@JsonAutoDetect
public class NHLStatistics {

    private final static ObjectMapper mapper = JsonMappers.LENIENT.getObjectMapper();
    public String tbd;

    @Override
    public Object clone() {
        // Copies tbd through the private constructor; strings are immutable, so the copy and the
        // original share nothing changeable.
        return new NHLStatistics(this);
    }

    public NHLStatistics() {
        super();
    }

    private NHLStatistics(NHLStatistics statistics) {
        super();
        tbd = statistics.tbd;
    }

    public String getTbd() {
        return tbd;
    }

    @Override
    public boolean equals(Object obj) {
        boolean _equal = true;
        if (this!= obj) {
            if (obj == null) {
                _equal = false;
            } else {
                // A non-instance gives false; an instance matches when both tbd values are null or
                // both are equal strings.
                if ((obj instanceof NHLStatistics)) {
                    final NHLStatistics _other = ((NHLStatistics) obj);
                    if (this!= _other) {
                        if (_other == null) {
                            _equal = false;
                        } else {
                            if (this.tbd!= null) {
                                if ((_other.tbd == null)||(!this.tbd.equals(_other.tbd))) {
                                    _equal = false;
                                    return _equal;
                                }
                            } else {
                                if ((this.tbd == null)&&(_other.tbd!= null)) {
                                    _equal = false;
                                    return _equal;
                                }
                            }
                        }
                    }
                } else {
                    _equal = false;
                }
            }
        }
        return _equal;
    }

    @Override
    public int hashCode() {
        // A one-element Arrays.hashCode yields 31 plus the string's hash: null gives 31, and "x",
        // whose hash is 120, gives 151.
        return Arrays.hashCode(new Object[] {
            tbd
        });
    }

    @Override
    public String toString() {
        String json = "";
        try {
            // A serialisation exception is swallowed and the empty string is returned instead.
            json = mapper.writeValueAsString(this);
        } catch (final Exception ignored) {
        }
        return json;
    }
}
