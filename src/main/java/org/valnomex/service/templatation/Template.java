/*
 * Describes a template by domain and subdomain, together with a list of TemplateEntry items, a
 * string-to-string context pool and a list of NamedEntity items, serialized to JSON in the order
 * domain, subdomain, entryList, contextPool, entityList. Both the public copy constructor and
 * clone copy references only, so the lists and the map stay shared between original and copy.
 * equals walks the five fields in that order and stops at the first difference, and hashCode uses
 * the same five, which keeps the two consistent.
 */
package org.valnomex.service.templatation;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.codehaus.jackson.annotate.JsonAutoDetect;
import org.codehaus.jackson.annotate.JsonIgnore;
import org.codehaus.jackson.annotate.JsonPropertyOrder;
import org.codehaus.jackson.map.ObjectMapper;
import org.valnomex.service.runtime.common.JsonMappers;

@JsonAutoDetect
@JsonPropertyOrder({"domain", "subdomain", "entryList", "contextPool", "entityList"})
public class Template {
public String domain;
public String subdomain;
public List<TemplateEntry> entryList;
	private static final ObjectMapper mapper = JsonMappers.LENIENT.getObjectMapper();

	@Override
	public Object clone() {
		return new Template(this);
	}

	public Map<String,String> contextPool;
public List<NamedEntity> entityList;

	public Template() {
	}

	// entryList starts null here and can be set afterwards through its public field.
	@JsonIgnore
	public Template(String domain,String subdomain,Map<String,String> contextPool,List<NamedEntity> entityList) {
		this.domain=domain;
		this.subdomain=subdomain;
		this.entryList=null;
		this.contextPool=contextPool;
		this.entityList=entityList;
	}

	// Public, unlike the copy constructors of the other templatation classes, so code outside
	// clone can copy a template; the copy shares entryList, contextPool and entityList with the
	// source.
	public Template(Template other) {
		this.domain = other.domain;
		this.subdomain = other.subdomain;
		this.entryList = other.entryList;
		this.contextPool = other.contextPool;
		this.entityList = other.entityList;
	}

	public String getDomain() {
		return this.domain;
	}
	public String getSubdomain() {
		return this.subdomain;
	}
	public List<TemplateEntry> getEntryList() {
		return this.entryList;
	}
	public Map<String,String> getContextPool() {
		return this.contextPool;
	}
	public List<NamedEntity> getEntityList() {
		return this.entityList;
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		if (o == null) return false;
		if (!(o instanceof Template)) return false;
		Template other = (Template) o;
		if (this == other) return true;
		if (other == null) return false;
		if (this.domain != null || other.domain != null) {
			if (this.domain != null && other.domain == null) {
				return false;
			}
			if (other.domain != null && this.domain == null) {
				return false;
			}
			if (!this.domain.equals(other.domain)) {
				return false;
			}
		}
		if (this.subdomain != null || other.subdomain != null) {
			if (this.subdomain != null && other.subdomain == null) {
				return false;
			}
			if (other.subdomain != null && this.subdomain == null) {
				return false;
			}
			if (!this.subdomain.equals(other.subdomain)) {
				return false;
			}
		}
		// List equality is element-wise and order-sensitive, so the same entries in another order
		// make two templates unequal; each TemplateEntry is compared by its own equals.
		if (this.entryList != null || other.entryList != null) {
			if (this.entryList != null && other.entryList == null) {
				return false;
			}
			if (other.entryList != null && this.entryList == null) {
				return false;
			}
			if (!this.entryList.equals(other.entryList)) {
				return false;
			}
		}
		if (this.contextPool != null || other.contextPool != null) {
			if (this.contextPool != null && other.contextPool == null) {
				return false;
			}
			if (other.contextPool != null && this.contextPool == null) {
				return false;
			}
			if (!this.contextPool.equals(other.contextPool)) {
				return false;
			}
		}
		if (this.entityList != null || other.entityList != null) {
			if (this.entityList != null && other.entityList == null) {
				return false;
			}
			else if (other.entityList != null && this.entityList == null) {
				return false;
			}
			else if (!this.entityList.equals(other.entityList)) {
				return false;
			}
		}

		return true;
	}

	@Override
	public int hashCode() {
		return Arrays.hashCode(new Object[] {
			this.domain, this.subdomain, this.entryList, this.contextPool, this.entityList
		});
	}

	@Override
	public String toString() {
		String json = "";
		try {
			// Nested TemplateEntry and NamedEntity items are written as JSON objects inside their
			// arrays, and any exception leaves the empty string as the result.
			json = mapper.writeValueAsString(this);
		} catch (Exception e) {}
		return json;
	}
}
