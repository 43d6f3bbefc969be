/*
 * Carries a service name, a handler name and a map from parameter names to SerializedObject
 * values, written to JSON in that order. clone and the private copy constructor give a shallow
 * copy in which parameterMap is the same map instance, so changes to it through either object show
 * in both. equals and hashCode compare all three fields, with null matching only null, and
 * toString serializes through a mapper shared by all instances.
 */
package org.valnomex.service.templatation;

import java.util.Arrays;
import java.util.Map;

import org.codehaus.jackson.annotate.JsonAutoDetect;
import org.codehaus.jackson.annotate.JsonPropertyOrder;
import org.codehaus.jackson.map.ObjectMapper;
import org.valnomex.service.runtime.SerializedObject;
import org.valnomex.service.runtime.common.JsonMappers;

@JsonAutoDetect
@JsonPropertyOrder({"serviceName", "handlerName", "parameterMap"})
public class PlatformRequest {
public String serviceName;
public String handlerName;
public Map<String, SerializedObject> parameterMap;
	// Obtained once from JsonMappers.LENIENT and used only by toString.
	private static final ObjectMapper mapper = JsonMappers.LENIENT.getObjectMapper();

	@Override
	public Object clone() {
		return new PlatformRequest(this);
	}

	public PlatformRequest() {
	}

	private PlatformRequest(PlatformRequest other) {
		this.serviceName = other.serviceName;
		this.handlerName = other.handlerName;
		// Copies the map reference, not its entries.
		this.parameterMap = other.parameterMap;
	}

	public String getServiceName() {
		return this.serviceName;
	}
	public String getHandlerName() {
		return this.handlerName;
	}
	public Map<String,SerializedObject> getParameterMap() {
		return this.parameterMap;
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		if (o == null) return false;
		if (!(o instanceof PlatformRequest)) return false;
		PlatformRequest other = (PlatformRequest) o;
		if (this == other) return true;
		if (other == null) return false;
		if (this.serviceName != null || other.serviceName != null) {
			if (this.serviceName != null && other.serviceName == null) {
				return false;
			}
			if (other.serviceName != null && this.serviceName == null) {
				return false;
			}
			if (!this.serviceName.equals(other.serviceName)) {
				return false;
			}
		}
		if (this.handlerName != null || other.handlerName != null) {
			if (this.handlerName != null && other.handlerName == null) {
				return false;
			}
			if (other.handlerName != null && this.handlerName == null) {
				return false;
			}
			if (!this.handlerName.equals(other.handlerName)) {
				return false;
			}
		}
		// Map equality compares entries, so two requests whose separately built maps hold equal
		// keys and values count as equal.
		if (this.parameterMap != null || other.parameterMap != null) {
			if (this.parameterMap != null && other.parameterMap == null) {
				return false;
			}
			else if (other.parameterMap != null && this.parameterMap == null) {
				return false;
			}
			else if (!this.parameterMap.equals(other.parameterMap)) {
				return false;
			}
		}

		return true;
	}

	@Override
	public int hashCode() {
		return Arrays.hashCode(new Object[] {
			this.serviceName, this.handlerName, this.parameterMap
		});
	}

	@Override
	public String toString() {
		String json = "";
		try {
			// Any exception from serialization is discarded, and the empty string set before the
			// try becomes the result.
			json = mapper.writeValueAsString(this);
		} catch (Exception e) {}
		return json;
	}
}
