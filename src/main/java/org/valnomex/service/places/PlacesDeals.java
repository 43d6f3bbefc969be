/*
 * Holds one deal record of nineteen nullable fields (strings, prices with their formatted text,
 * start and end times, flags and a remaining count) as a Jackson-detectable bean with value
 * semantics. clone copies every field through a private constructor. equals checks the type and
 * then hands off to the public equalsFields, which PlacesBusiness also calls directly when
 * comparing its deals. hashCode covers the same nineteen fields in the same order. toString
 * renders JSON through a shared lenient mapper and returns an empty string if that fails.
 */
package org.valnomex.service.places;

import java.util.Arrays;

import org.codehaus.jackson.annotate.JsonAutoDetect;
import org.codehaus.jackson.map.ObjectMapper;
import org.valnomex.service.runtime.common.JsonMappers;

@JsonAutoDetect
public class PlacesDeals {

	/**
	 * Created once when the class loads and shared by every instance's toString.
	 */
	private static final ObjectMapper mapper = JsonMappers.LENIENT.getObjectMapper();

	public String id;
	public String title;
	public String url;
	public String imageUrl;
	public String currencyCode;
	/**
	 * timeStart and timeEnd are stored, compared and hashed as plain Long values; nothing in this
	 * class relates one to the other.
	 */
	public Long timeStart;
	public Long timeEnd;
	public Boolean isPopular;
	public String whatYouGet;
	public String importantRestrictions;
	public String additionalRestrictions;
	public String optionsTitle;
	public String purchaseUrl;
	/**
	 * price and originalPrice sit next to their formatted String forms, but each is stored and
	 * compared on its own, so nothing here keeps a number and its text in step.
	 */
	public Double price;
	public String formattedPrice;
	public Double originalPrice;
	public String formattedOriginalPrice;
	public Boolean isQuantityLimited;
	public Integer remainingCount;

	@Override
	public Object clone() {
		// Every field is a String or boxed value that cannot be changed, so the copy made by the
		// private constructor is fully independent of the original.
		return new PlacesDeals(this);
	}

	public PlacesDeals() {
	}

	/**
	 * Every field is listed in three places: this constructor, equalsFields and hashCode. A field
	 * missing from any one of them is silently left out of copies, comparisons or hashes.
	 */
	private PlacesDeals(PlacesDeals that) {
		this.id = that.id;
		this.title = that.title;
		this.url = that.url;
		this.imageUrl = that.imageUrl;
		this.currencyCode = that.currencyCode;
		this.timeStart = that.timeStart;
		this.timeEnd = that.timeEnd;
		this.isPopular = that.isPopular;
		this.whatYouGet = that.whatYouGet;
		this.importantRestrictions = that.importantRestrictions;
		this.additionalRestrictions = that.additionalRestrictions;
		this.optionsTitle = that.optionsTitle;
		this.purchaseUrl = that.purchaseUrl;
		this.price = that.price;
		this.formattedPrice = that.formattedPrice;
		this.originalPrice = that.originalPrice;
		this.formattedOriginalPrice = that.formattedOriginalPrice;
		this.isQuantityLimited = that.isQuantityLimited;
		this.remainingCount = that.remainingCount;
	}

	
	
	public String getId() {
		return id;
	}

	public String getTitle() {
		return title;
	}

	public String getUrl() {
		return url;
	}

	public String getImageUrl() {
		return imageUrl;
	}

	public String getCurrencyCode() {
		return currencyCode;
	}

	public Long getTimeStart() {
		return timeStart;
	}

	public Long getTimeEnd() {
		return timeEnd;
	}

	/**
	 * The getter is named getIsPopular, so its bean property is isPopular, the same as the field
	 * name.
	 */
	public Boolean getIsPopular() {
		return isPopular;
	}

	public String getWhatYouGet() {
		return whatYouGet;
	}

	public String getImportantRestrictions() {
		return importantRestrictions;
	}

	public String getAdditionalRestrictions() {
		return additionalRestrictions;
	}

	public String getOptionsTitle() {
		return optionsTitle;
	}

	public String getPurchaseUrl() {
		return purchaseUrl;
	}

	public Double getPrice() {
		return price;
	}

	public String getFormattedPrice() {
		return formattedPrice;
	}

	public Double getOriginalPrice() {
		return originalPrice;
	}

	public String getFormattedOriginalPrice() {
		return formattedOriginalPrice;
	}

	public Boolean getIsQuantityLimited() {
		return isQuantityLimited;
	}

	public Integer getRemainingCount() {
		return remainingCount;
	}

	@Override
	public boolean equals(Object other) {
		if (this == other)
			return true;
		if (other == null)
			return false;
		if (!(other instanceof PlacesDeals))
			return false;
		// Only the type check and the reference and null shortcuts live here. PlacesBusiness calls
		// equalsFields directly, so the field logic must stay in that method for both paths to
		// agree.
		return equalsFields((PlacesDeals) other);
	}

	/**
	 * Public and final, so subclasses cannot change what a field-level comparison means. It
	 * returns true for the same reference and false for null before reading any field.
	 */
	public final boolean equalsFields(PlacesDeals that) {
		if (this == that)
			return true;
		if (that == null)
			return false;

		// Null-aware pattern used for every field: if both are null the block is skipped, if only
		// one is null the result is false, and otherwise equals decides. For example, id "d1"
		// against "d1" passes, while "d1" against null returns false at the first inner check.
		if (this.id != null || that.id != null) {
			if (this.id != null && that.id == null)
				return false;
			if (that.id != null && this.id == null)
				return false;
			if (!this.id.equals(that.id))
				return false;
		}
		if (this.title != null || that.title != null) {
			if (this.title != null && that.title == null)
				return false;
			if (that.title != null && this.title == null)
				return false;
			if (!this.title.equals(that.title))
				return false;
		}
		if (this.url != null || that.url != null) {
			if (this.url != null && that.url == null)
				return false;
			if (that.url != null && this.url == null)
				return false;
			if (!this.url.equals(that.url))
				return false;
		}
		if (this.imageUrl != null || that.imageUrl != null) {
			if (this.imageUrl != null && that.imageUrl == null)
				return false;
			if (that.imageUrl != null && this.imageUrl == null)
				return false;
			if (!this.imageUrl.equals(that.imageUrl))
				return false;
		}
		if (this.currencyCode != null || that.currencyCode != null) {
			if (this.currencyCode != null && that.currencyCode == null)
				return false;
			if (that.currencyCode != null && this.currencyCode == null)
				return false;
			if (!this.currencyCode.equals(that.currencyCode))
				return false;
		}
		// Long.equals compares values, so two separately boxed copies of the same number match
		// even though they are different objects.
		if (this.timeStart != null || that.timeStart != null) {
			if (this.timeStart != null && that.timeStart == null)
				return false;
			if (that.timeStart != null && this.timeStart == null)
				return false;
			if (!this.timeStart.equals(that.timeStart))
				return false;
		}
		if (this.timeEnd != null || that.timeEnd != null) {
			if (this.timeEnd != null && that.timeEnd == null)
				return false;
			if (that.timeEnd != null && this.timeEnd == null)
				return false;
			if (!this.timeEnd.equals(that.timeEnd))
				return false;
		}
		if (this.isPopular != null || that.isPopular != null) {
			if (this.isPopular != null && that.isPopular == null)
				return false;
			if (that.isPopular != null && this.isPopular == null)
				return false;
			if (!this.isPopular.equals(that.isPopular))
				return false;
		}
		if (this.whatYouGet != null || that.whatYouGet != null) {
			if (this.whatYouGet != null && that.whatYouGet == null)
				return false;
			if (that.whatYouGet != null && this.whatYouGet == null)
				return false;
			if (!this.whatYouGet.equals(that.whatYouGet))
				return false;
		}
		if (this.importantRestrictions != null || that.importantRestrictions != null) {
			if (this.importantRestrictions != null && that.importantRestrictions == null)
				return false;
			if (that.importantRestrictions != null && this.importantRestrictions == null)
				return false;
			if (!this.importantRestrictions.equals(that.importantRestrictions))
				return false;
		}
		if (this.additionalRestrictions != null || that.additionalRestrictions != null) {
			if (this.additionalRestrictions != null && that.additionalRestrictions == null)
				return false;
			if (that.additionalRestrictions != null && this.additionalRestrictions == null)
				return false;
			if (!this.additionalRestrictions.equals(that.additionalRestrictions))
				return false;
		}
		if (this.optionsTitle != null || that.optionsTitle != null) {
			if (this.optionsTitle != null && that.optionsTitle == null)
				return false;
			if (that.optionsTitle != null && this.optionsTitle == null)
				return false;
			if (!this.optionsTitle.equals(that.optionsTitle))
				return false;
		}
		if (this.purchaseUrl != null || that.purchaseUrl != null) {
			if (this.purchaseUrl != null && that.purchaseUrl == null)
				return false;
			if (that.purchaseUrl != null && this.purchaseUrl == null)
				return false;
			if (!this.purchaseUrl.equals(that.purchaseUrl))
				return false;
		}
		// Double.equals compares bit patterns, so NaN matches NaN, while 0.0 and -0.0 count as
		// different prices.
		if (this.price != null || that.price != null) {
			if (this.price != null && that.price == null)
				return false;
			if (that.price != null && this.price == null)
				return false;
			if (!this.price.equals(that.price))
				return false;
		}
		if (this.formattedPrice != null || that.formattedPrice != null) {
			if (this.formattedPrice != null && that.formattedPrice == null)
				return false;
			if (that.formattedPrice != null && this.formattedPrice == null)
				return false;
			if (!this.formattedPrice.equals(that.formattedPrice))
				return false;
		}
		if (this.originalPrice != null || that.originalPrice != null) {
			if (this.originalPrice != null && that.originalPrice == null)
				return false;
			if (that.originalPrice != null && this.originalPrice == null)
				return false;
			if (!this.originalPrice.equals(that.originalPrice))
				return false;
		}
		if (this.formattedOriginalPrice != null || that.formattedOriginalPrice != null) {
			if (this.formattedOriginalPrice != null && that.formattedOriginalPrice == null)
				return false;
			if (that.formattedOriginalPrice != null && this.formattedOriginalPrice == null)
				return false;
			if (!this.formattedOriginalPrice.equals(that.formattedOriginalPrice))
				return false;
		}
		if (this.isQuantityLimited != null || that.isQuantityLimited != null) {
			if (this.isQuantityLimited != null && that.isQuantityLimited == null)
				return false;
			if (that.isQuantityLimited != null && this.isQuantityLimited == null)
				return false;
			if (!this.isQuantityLimited.equals(that.isQuantityLimited))
				return false;
		}
		// Written with else-if, but the outcome is the same as the separate ifs above: equals is
		// reached only when both counts are non-null.
		if (this.remainingCount != null || that.remainingCount != null) {
			if (this.remainingCount != null && that.remainingCount == null)
				return false;
			else if (that.remainingCount != null && this.remainingCount == null)
				return false;
			else if (!this.remainingCount.equals(that.remainingCount))
				return false;
		}

		// Reached only when all nineteen fields have matched.
		return true;
	}
    
	@Override
	public int hashCode() {
		// Hashes the same nineteen fields that equalsFields compares, each of which is compared
		// with its own equals, so equal deals get equal hashes; Arrays.hashCode maps each null
		// element to 0.
		return Arrays.hashCode(new Object[] { id, title, url, imageUrl, currencyCode, timeStart, timeEnd,
				isPopular, whatYouGet, importantRestrictions, additionalRestrictions, optionsTitle, purchaseUrl,
				price, formattedPrice, originalPrice, formattedOriginalPrice, isQuantityLimited, remainingCount});
	}
    
	@Override
	public String toString() {
		// Starts empty, so a serialization failure (swallowed below) returns "" rather than null.
		String json = "";
		try {
			json = mapper.writeValueAsString(this);
		} catch (Exception exc) {
			//ignore
		}
		return json;
	}

}
