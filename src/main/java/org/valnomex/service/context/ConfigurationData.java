/*
 * Pairs a route id with an AuditData record as a Jackson-mapped value object, serialized in the
 * order routeId then auditData. equals checks the type and then hands off to fieldsEqual, which
 * ContactData and ContextOutput do not use but ContextOutput's own fieldsEqual calls to compare an
 * embedded instance. The audit data is compared through its own fieldsEqual. clone copies both
 * references, so the copy and the original share one AuditData instance.
 */
package org.valnomex.service.context;

import java.util.Arrays;

import org.codehaus.jackson.annotate.JsonAutoDetect;
import org.codehaus.jackson.annotate.JsonPropertyOrder;
import org.codehaus.jackson.map.ObjectMapper;
import org.valnomex.service.runtime.common.JsonMappers;

@JsonAutoDetect()
@JsonPropertyOrder({"routeId","auditData"})
public class ConfigurationData {

	@Override
	public Object clone() {
		return new ConfigurationData(this);
	}

	/**
	 * Private copy constructor
	 */
	private ConfigurationData(ConfigurationData other) {
		this.routeId = other.routeId;
		this.auditData = other.auditData;

	}	

	private final static ObjectMapper mapper = JsonMappers.LENIENT.getObjectMapper();

	public ConfigurationData() {
	}


    /**
     * Identifies a routing strategy/instance.
	 */
    public String routeId;

	public AuditData auditData;

	public String getRouteId() {
		return this.routeId;
	}
	public AuditData getAuditData() {
		return this.auditData;
	}

    @Override
    public boolean equals(final Object obj) {
        if (this == obj)
            return true;
        if ((obj == null) || !(obj instanceof ConfigurationData))
            return false;
        else {
            final ConfigurationData other = (ConfigurationData) obj;
            return fieldsEqual(other);
        }
    }

	// Public and final, so callers holding a typed reference can compare without the instanceof
	// check and subclasses cannot change the rule; a null argument gives false instead of
	// throwing.
	public final boolean fieldsEqual(final ConfigurationData other) {
        if (this == other) {
            return true;
        } else if (other == null)
            return false;
		{
            if (this.routeId != null || other.routeId != null) {
            if ((this.routeId != null) && (other.routeId == null))
                return false;
            if ((other.routeId != null) && (this.routeId == null))
                return false;
            if (!this.routeId.equals(other.routeId))
                return false;
            }
		}
		{
            // auditData goes through AuditData.fieldsEqual rather than equals; as with routeId,
            // both null counts as equal and exactly one null as unequal.
            if (this.auditData != null || other.auditData != null) {
            if ((this.auditData != null) && (other.auditData == null))
                return false;
            if ((other.auditData != null) && (this.auditData == null))
                return false;
            if (!this.auditData.fieldsEqual(other.auditData))
                return false;
            }
		}
		return true;
	}

    @Override
    public int hashCode() {
        return Arrays.hashCode(new Object[] {this.routeId ,
			 this.auditData 
		});
    }

    @Override
    public String toString() {
        String jsonString = "";
        try {
            // Returns the empty string when serialization throws.
            jsonString = mapper.writeValueAsString(this);
        } catch (Exception ex) {
        }
        return jsonString;
    }
}
