/*
 * Holds one business record of 21 nullable fields, including a category list and three nested
 * objects, as a Jackson-detectable bean with value semantics. clone copies the field references
 * through a private constructor. equals checks the type and then hands off to equalsFields, which
 * walks the fields in a fixed order with null-aware checks. The nested location, deals and otInfo
 * are compared through their own field-comparison methods. hashCode covers the same fields in the
 * same order, and toString renders JSON through a shared lenient mapper, returning an empty string
 * on failure.
 */
package org.valnomex.service.places;

import java.util.Arrays;
import java.util.List;

import org.codehaus.jackson.annotate.JsonAutoDetect;
import org.codehaus.jackson.map.ObjectMapper;
import org.valnomex.service.runtime.common.JsonMappers;

@JsonAutoDetect
public class PlacesBusiness {
	/**
	 * Created once when the class loads and shared by every instance's toString.
	 */
	private static final ObjectMapper mapper = JsonMappers.LENIENT.getObjectMapper();
    
    /**
     * Every field is listed in three places: the private copy constructor, equalsFields and
     * hashCode. A new field left out of any one of them is silently dropped from copies,
     * comparisons or hashes.
     */
    public String id;
    public String name;
    public Double rating;
    public Integer reviewCount;
    public String ratingImgUrl;
    public String ratingImgUrlSmall;
    public String ratingImgUrlLarge;
    public String url;
    public String mobileUrl;
    public String imageUrl;
    public String phone;
    public String displayPhone;
    public String snippetText;
    public String snippetImgUrl;
    public Boolean isClaimed;
    public Boolean isClosed;
    /**
     * Compared with List.equals, so element order matters.
     */
    public List<String> categories;
    public PlacesLocation location;
    public PlacesDeals deals;
    public OpenTableInfo otInfo;
    public Boolean menuAvailable;
    
    @Override
    public Object clone() {
		// The copy is shallow: the categories list and the location, deals and otInfo objects are
		// shared with the original, so changing them through the clone also changes the original.
		return new PlacesBusiness(this);
    }
    
    public PlacesBusiness() {
    }
    
    private PlacesBusiness(PlacesBusiness that) {
		 this.id = that.id;
		 this.name = that.name;
		 this.rating = that.rating;
		 this.reviewCount = that.reviewCount;
		 this.ratingImgUrl = that.ratingImgUrl;
		 this.ratingImgUrlSmall = that.ratingImgUrlSmall;
		 this.ratingImgUrlLarge = that.ratingImgUrlLarge;
		 this.url = that.url;
		 this.mobileUrl = that.mobileUrl;
		 this.imageUrl = that.imageUrl;
		 this.phone = that.phone;
		 this.displayPhone = that.displayPhone;
		 this.snippetText = that.snippetText;
		 this.snippetImgUrl = that.snippetImgUrl;
		 this.isClaimed = that.isClaimed;
		 this.isClosed = that.isClosed;
		 this.categories = that.categories;
		 this.location = that.location;
		 this.deals = that.deals;
		 this.otInfo = that.otInfo;
		 this.menuAvailable = that.menuAvailable;
    }
    
    
    
    public String getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	public Double getRating() {
		return rating;
	}

	public Integer getReviewCount() {
		return reviewCount;
	}

	public String getRatingImgUrl() {
		return ratingImgUrl;
	}

	public String getRatingImgUrlSmall() {
		return ratingImgUrlSmall;
	}

	public String getRatingImgUrlLarge() {
		return ratingImgUrlLarge;
	}

	public String getUrl() {
		return url;
	}

	public String getMobileUrl() {
		return mobileUrl;
	}

	public String getImageUrl() {
		return imageUrl;
	}

	public String getPhone() {
		return phone;
	}

	public String getDisplayPhone() {
		return displayPhone;
	}

	public String getSnippetText() {
		return snippetText;
	}

	public String getSnippetImgUrl() {
		return snippetImgUrl;
	}

	/**
	 * The getter is named getIsClaimed, so its bean property is isClaimed, the same as the field
	 * name.
	 */
	public Boolean getIsClaimed() {
		 return isClaimed;
	}

	public Boolean getIsClosed() {
		return isClosed;
	}

	public List<String> getCategories() {
		return categories;
	}

	public PlacesLocation getLocation() {
		return location;
	}

	public PlacesDeals getDeals() {
		return deals;
	}

	public OpenTableInfo getOtInfo() {
		return otInfo;
	}

	public Boolean getMenuAvailable() {
		return menuAvailable;
	}

	@Override
    public boolean equals(Object other) {
	if (this == other) return true;
	if (other == null) return false;
	if (!(other instanceof PlacesBusiness)) return false;
	// The instanceof test accepts subclasses, so a subclass instance whose fields match can
	// compare equal when this method runs on a plain PlacesBusiness.
	return equalsFields((PlacesBusiness) other);
    }
    
    /**
     * Public and final, so code holding a PlacesBusiness can compare field values directly without
     * the type check. It returns true for the same reference and false for null before reading any
     * field.
     */
    public final boolean equalsFields(PlacesBusiness that) {
	if (this == that) return true;
	if (that == null) return false;
	
	// Null-aware pattern used for every field: if both are null the block is skipped, if only one
	// is null the result is false, and otherwise equals decides. For example, id "b7" against "b7"
	// passes, while "b7" against null returns false at the first inner check.
	if (this.id != null || that.id != null) {
	    if (this.id != null && that.id == null) return false;
	    if (that.id != null && this.id == null) return false;
	    if (!this.id.equals(that.id)) return false;
	}
	if (this.name != null || that.name != null) {
	    if (this.name != null && that.name == null) return false;
	    if (that.name != null && this.name == null) return false;
	    if (!this.name.equals(that.name)) return false;
	}
	// Double.equals compares bit patterns, so NaN matches NaN, while 0.0 and -0.0 do not match.
	if (this.rating != null || that.rating != null) {
	    if (this.rating != null && that.rating == null) return false;
	    if (that.rating != null && this.rating == null) return false;
	    if (!this.rating.equals(that.rating)) return false;
	}
	if (this.reviewCount != null || that.reviewCount != null) {
	    if (this.reviewCount != null && that.reviewCount == null) return false;
	    if (that.reviewCount != null && this.reviewCount == null) return false;
	    if (!this.reviewCount.equals(that.reviewCount)) return false;
	}
	if (this.ratingImgUrl != null || that.ratingImgUrl != null) {
	    if (this.ratingImgUrl != null && that.ratingImgUrl == null) return false;
	    if (that.ratingImgUrl != null && this.ratingImgUrl == null) return false;
	    if (!this.ratingImgUrl.equals(that.ratingImgUrl)) return false;
	}
	if (this.ratingImgUrlSmall != null || that.ratingImgUrlSmall != null) {
	    if (this.ratingImgUrlSmall != null && that.ratingImgUrlSmall == null) return false;
	    if (that.ratingImgUrlSmall != null && this.ratingImgUrlSmall == null) return false;
	    if (!this.ratingImgUrlSmall.equals(that.ratingImgUrlSmall)) return false;
	}
	if (this.ratingImgUrlLarge != null || that.ratingImgUrlLarge != null) {
	    if (this.ratingImgUrlLarge != null && that.ratingImgUrlLarge == null) return false;
	    if (that.ratingImgUrlLarge != null && this.ratingImgUrlLarge == null) return false;
	    if (!this.ratingImgUrlLarge.equals(that.ratingImgUrlLarge)) return false;
	}
	if (this.url != null || that.url != null) {
	    if (this.url != null && that.url == null) return false;
	    if (that.url != null && this.url == null) return false;
	    if (!this.url.equals(that.url)) return false;
	}
	if (this.mobileUrl != null || that.mobileUrl != null) {
	    if (this.mobileUrl != null && that.mobileUrl == null) return false;
	    if (that.mobileUrl != null && this.mobileUrl == null) return false;
	    if (!this.mobileUrl.equals(that.mobileUrl)) return false;
	}
	if (this.imageUrl != null || that.imageUrl != null) {
	    if (this.imageUrl != null && that.imageUrl == null) return false;
	    if (that.imageUrl != null && this.imageUrl == null) return false;
	    if (!this.imageUrl.equals(that.imageUrl)) return false;
	}
	if (this.phone != null || that.phone != null) {
	    if (this.phone != null && that.phone == null) return false;
	    if (that.phone != null && this.phone == null) return false;
	    if (!this.phone.equals(that.phone)) return false;
	}
	if (this.displayPhone != null || that.displayPhone != null) {
	    if (this.displayPhone != null && that.displayPhone == null) return false;
	    if (that.displayPhone != null && this.displayPhone == null) return false;
	    if (!this.displayPhone.equals(that.displayPhone)) return false;
	}
	if (this.snippetText != null || that.snippetText != null) {
	    if (this.snippetText != null && that.snippetText == null) return false;
	    if (that.snippetText != null && this.snippetText == null) return false;
	    if (!this.snippetText.equals(that.snippetText)) return false;
	}
	if (this.snippetImgUrl != null || that.snippetImgUrl != null) {
	    if (this.snippetImgUrl != null && that.snippetImgUrl == null) return false;
	    if (that.snippetImgUrl != null && this.snippetImgUrl == null) return false;
	    if (!this.snippetImgUrl.equals(that.snippetImgUrl)) return false;
	}
	if (this.isClaimed != null || that.isClaimed != null) {
	    if (this.isClaimed != null && that.isClaimed == null) return false;
	    if (that.isClaimed != null && this.isClaimed == null) return false;
	    if (!this.isClaimed.equals(that.isClaimed)) return false;
	}
	if (this.isClosed != null || that.isClosed != null) {
	    if (this.isClosed != null && that.isClosed == null) return false;
	    if (that.isClosed != null && this.isClosed == null) return false;
	    if (!this.isClosed.equals(that.isClosed)) return false;
	}
	// List.equals compares element by element in order, so the same categories in a different
	// order make the objects unequal.
	if (this.categories != null || that.categories != null) {
	    if (this.categories != null && that.categories == null) return false;
	    if (that.categories != null && this.categories == null) return false;
	    if (!this.categories.equals(that.categories)) return false;
	}
	// Nested objects are compared through their own field-comparison methods rather than equals,
	// and only after the null checks show that both sides are present.
	if (this.location != null || that.location != null) {
	    if (this.location != null && that.location == null) return false;
	    if (that.location != null && this.location == null) return false;
	    if (!this.location.equalFields(that.location)) return false;
	}
	if (this.deals != null || that.deals != null) {
	    if (this.deals != null && that.deals == null) return false;
	    if (that.deals != null && this.deals == null) return false;
	    // PlacesDeals.equalsFields repeats this null-aware comparison over all nineteen of its
	    // fields.
	    if (!this.deals.equalsFields(that.deals)) return false;
	}
	if (this.otInfo != null || that.otInfo != null) {
	    if (this.otInfo != null && that.otInfo == null) return false;
	    if (that.otInfo != null && this.otInfo == null) return false;
	    if (!this.otInfo.tableInfoEqual(that.otInfo)) return false;
	}
	// Written with else-if, but the outcome is the same as the separate ifs above: equals is
	// reached only when both values are non-null.
	if (this.menuAvailable != null || that.menuAvailable != null) {
	    if (this.menuAvailable != null && that.menuAvailable == null) return false;
	    else if (that.menuAvailable != null && this.menuAvailable == null) return false;
	    else if (!this.menuAvailable.equals(that.menuAvailable)) return false;
	}

	// Reached only when all 21 fields have matched.
	return true;
    }
	
    
    
    @Override
    public int hashCode() {
		// Covers the same 21 fields as equalsFields, in the same order. For location, deals and
		// otInfo it uses their hashCode, while equality uses their field-comparison methods.
		return Arrays.hashCode(new Object[] {id, name, rating, reviewCount,
						ratingImgUrl, ratingImgUrlSmall, ratingImgUrlLarge, url,
						mobileUrl,imageUrl, phone, displayPhone, snippetText, snippetImgUrl,
						isClaimed, isClosed, categories, location, deals, otInfo, menuAvailable});
    }

    @Override
    public String toString() {
	// The exception is discarded, so an empty string is the only sign that serialization failed.
	String json = "";
	try {
	    json = mapper.writeValueAsString(this);
	}
	catch (Exception exc) {
	    //ignore
	}
	return json;
    }


}
