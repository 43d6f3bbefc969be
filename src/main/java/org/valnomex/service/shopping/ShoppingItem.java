/*
 * Models one product listing as public fields with getters so Jackson can serialize them. These
 * cover identifiers, name and description, categories, image and purchase links, merchant, maker
 * and brand, four prices, a sale end, reviews, ratings, purchase options and specifications.
 * fieldsEqual compares all twenty-two fields pairwise, and a pair matches only when both are null
 * or both are non-null and equal. Price fields go through matchesPrice and the merchant through
 * equalsByFields, while the rest use equals. equals delegates to fieldsEqual, hashCode hashes the
 * same twenty-two fields, and toString writes JSON through one ObjectMapper shared by the class.
 */
package org.valnomex.service.shopping;

import java.util.Arrays;
import java.util.List;

import org.codehaus.jackson.annotate.JsonAutoDetect;
import org.codehaus.jackson.map.ObjectMapper;
import org.valnomex.service.runtime.common.Price;

@JsonAutoDetect
public class ShoppingItem {

    /**
     * Shared by every instance and used only by toString.
     */
    private static final ObjectMapper mapper = new ObjectMapper();

    public String sku;
    public String upcCode;
    public String name;
    /**
     * Holds a list of categories despite the singular name; fieldsEqual compares it element by
     * element in list order.
     */
    public List<Category> category;
    public String description;
    public String purchaseUrl;
    public List<String> imageUrls;
    /**
     * Boxed types here and below keep an absent value as null, which never matches a set value: a
     * null avgRating against 0.0 gives false. Double.equals also treats 0.0 and -0.0 as different.
     */
    public Double avgRating;
    public Merchant merchant;
    public String manufacturer;
    public String brand;
    public Price origPrice;
    public Price salePrice;
    /**
     * Compared with Long.equals, so 1000L on both sides matches but a null on one side does not.
     */
    public Long saleEndDate;
    /**
     * Review equality depends on Review's own equals, applied in list order.
     */
    public List<Review> reviews;
    /**
     * Element equality here is decided by ItemPurchaseOption's equals, and two lists holding the
     * same options in different orders are unequal.
     */
    public List<ItemPurchaseOption> purchaseOptions;
    /**
     * A null count and a count of 0 are different states for equality.
     */
    public Integer numRatings;
    public Price lowPrice;
    public Price highPrice;
    /**
     * Compared with List.equals, so order and each Specification's equals decide the result.
     */
    public List<Specification> specifications;
    public String productId;
    public String thumbnailUrl;

    public String getSku() {
        return sku;
    }

    public String getUpcCode() {
        return upcCode;
    }

    public String getName() {
        return name;
    }

    public List<Category> getCategory() {
        return category;
    }

    public String getDescription() {
        return description;
    }

    public String getPurchaseUrl() {
        return purchaseUrl;
    }

    public List<String> getImageUrls() {
        return imageUrls;
    }

    public Double getAvgRating() {
        return avgRating;
    }

    public Merchant getMerchant() {
        return merchant;
    }

    public String getManufacturer() {
        return manufacturer;
    }

    public String getBrand() {
        return brand;
    }

    public Price getOrigPrice() {
        return origPrice;
    }

    public Price getSalePrice() {
        return salePrice;
    }

    public Long getSaleEndDate() {
        return saleEndDate;
    }

    public List<Review> getReviews() {
        return reviews;
    }

    public List<ItemPurchaseOption> getPurchaseOptions() {
        return purchaseOptions;
    }

    public Integer getNumRatings() {
        return numRatings;
    }

    public Price getLowPrice() {
        return lowPrice;
    }

    public Price getHighPrice() {
        return highPrice;
    }

    public List<Specification> getSpecifications() {
        return specifications;
    }

    public String getProductId() {
        return productId;
    }

    public String getThumbnailUrl() {
        return thumbnailUrl;
    }

    @Override
    public boolean equals(Object obj) {
        boolean res = false;
        if (this == obj) {
            res = true;
        } else if (obj != null && obj instanceof ShoppingItem) {
            // Any ShoppingItem, subclass instances included, is compared field by field; null or
            // another type gives false.
            res = fieldsEqual((ShoppingItem) obj);
        }
        return res;
    }

    /**
     * Public and final, so it can be called directly with a possibly null argument; null gives
     * false and the same reference gives true without checking fields.
     */
    public final boolean fieldsEqual(ShoppingItem other) {
        boolean res = false;
        if (this == other) {
            res = true;
        } else if (other != null) {
            // The && chain is evaluated in declaration order and stops at the first mismatch, so
            // two items with different skus are rejected without looking at any later field. Each
            // term is the both-null-or-both-equal rule; the merchant uses equalsByFields and
            // origPrice, salePrice, lowPrice and highPrice use matchesPrice. Two items whose
            // twenty-two fields are all null are equal.
            res = ((sku != null && other.sku != null && sku.equals(other.sku)) || (sku == null && other.sku == null))
                  && ((upcCode != null && other.upcCode != null && upcCode.equals(other.upcCode))
                      || (upcCode == null && other.upcCode == null))
                  && ((name != null && other.name != null && name.equals(other.name)) || (name == null && other.name ==
                                                                                                          null))
                  && ((category != null && other.category != null && category.equals(other.category))
                      || (category == null && other.category == null))
                  && ((description != null && other.description != null && description.equals(other.description))
                      || (description == null && other.description == null))
                  && ((purchaseUrl != null && other.purchaseUrl != null && purchaseUrl.equals(other.purchaseUrl))
                      || (purchaseUrl == null && other.purchaseUrl == null))
                  && ((imageUrls != null && other.imageUrls != null && imageUrls.equals(other.imageUrls))
                      || (imageUrls == null && other.imageUrls == null))
                  && ((avgRating != null && other.avgRating != null && avgRating.equals(other.avgRating))
                      || (avgRating == null && other.avgRating == null))
                  && ((merchant != null && other.merchant != null && merchant.equalsByFields(other.merchant))
                      || (merchant == null && other.merchant == null))
                  && ((manufacturer != null && other.manufacturer != null && manufacturer.equals(other.manufacturer))
                      || (manufacturer == null && other.manufacturer == null))
                  && ((brand != null && other.brand != null && brand.equals(other.brand)) || (brand == null && other
                                                                                                       .brand == null))
                  && ((origPrice != null && other.origPrice != null && origPrice.matchesPrice(other.origPrice))
                      || (origPrice == null && other.origPrice == null))
                  && ((salePrice != null && other.salePrice != null && salePrice.matchesPrice(other.salePrice))
                      || (salePrice == null && other.salePrice == null))
                  && ((saleEndDate != null && other.saleEndDate != null && saleEndDate.equals(other.saleEndDate))
                      || (saleEndDate == null && other.saleEndDate == null))
                  && ((reviews != null && other.reviews != null && reviews.equals(other.reviews))
                      || (reviews == null && other.reviews == null))
                  && ((purchaseOptions != null && other.purchaseOptions != null &&
                       purchaseOptions.equals(other.purchaseOptions))
                      || (purchaseOptions == null && other.purchaseOptions == null))
                  && ((numRatings != null && other.numRatings != null && numRatings.equals(other.numRatings))
                      || (numRatings == null && other.numRatings == null))
                  && ((lowPrice != null && other.lowPrice != null && lowPrice.matchesPrice(other.lowPrice))
                      || (lowPrice == null && other.lowPrice == null))
                  && ((highPrice != null && other.highPrice != null && highPrice.matchesPrice(other.highPrice))
                      || (highPrice == null && other.highPrice == null))
                  && ((specifications != null && other.specifications != null &&
                       specifications.equals(other.specifications))
                      || (specifications == null && other.specifications == null))
                  && ((productId != null && other.productId != null && productId.equals(other.productId))
                      || (productId == null && other.productId == null))
                  && ((thumbnailUrl != null && other.thumbnailUrl != null &&
                       thumbnailUrl.equals(other.thumbnailUrl))
                      || (thumbnailUrl == null && other.thumbnailUrl == null));
        }
        return res;
    }

    @Override
    public String toString() {
        String ret = "";
        try {
            // If serialization throws, the exception is discarded and the empty string is returned
            // instead.
            ret = mapper.writeValueAsString(this);
        } catch (Exception e) {
            // do nothing
        }
        return ret;

    }

    @Override
    public int hashCode() {
        // Covers the same twenty-two fields that fieldsEqual checks; Arrays.hashCode hashes null
        // entries as zero, so a partly filled item does not throw here.
        return Arrays.hashCode(new Object[]{sku, upcCode, name, category, description, purchaseUrl, imageUrls,
                avgRating, merchant, manufacturer, brand, origPrice, salePrice, saleEndDate, reviews, purchaseOptions,
                numRatings, lowPrice, highPrice, specifications, productId, thumbnailUrl});
    }
}
