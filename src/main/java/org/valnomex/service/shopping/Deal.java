package org.valnomex.service.shopping;

import java.util.Arrays;
import java.util.List;

import org.codehaus.jackson.annotate.JsonAutoDetect;
import org.codehaus.jackson.map.ObjectMapper;

/**
 * High level information of the deal like title, description, terms and conditions, start date and end date etc.
 */
@JsonAutoDetect
public class Deal {
    /**
     * One shared mapper serves every toString call on this class.
     */
    private static final ObjectMapper mapper = new ObjectMapper();
    /**
     * The title of the deal.
     */
    public String title;
    /**
     * The description of the deal.
     */
    public String description;
    /**
     * The terms of the deal.
     */
    public String terms;
    /**
     * An alternate title for the deal.
     */
    public String alternateTitle;
    /**
     * The start date of the deal.
     */
    public Long startDate;
    /**
     * The end date of the deal.
     */
    public Long endDate;
    /**
     * Whether the deal has tipped.
     */
    public Boolean isTipped;
    /**
     * The tipping point of the deal.
     */
    public Integer tippingPoint;
    /**
     * Whether the deal is sold out.
     */
    public Boolean isSoldOut;
    /**
     * How many of the deal have been sold.
     */
    public Integer soldQuantity;
    /**
     * The list of options from which a user may choose.
     */
    public List<DealOption> dealOptions;
    /**
     * The distance to the deal in miles.
     */
    public Double distanceMiles;
    /**
     * The distance to the deal in kilometres.
     */
    public Double distanceKms;
    /**
     * The list of categories under which the deal falls.
     */
    public List<Category> categories;
    /**
     * The source of the deal information.
     */
    public DealSource source;
    /**
     * The merchant with whom the deal is associated.
     */
    public Merchant merchant;
    /**
     * When the deal was tipped.
     */
    public Long tippedAt;
    /**
     * A list of image urls associated with this deal.
     */
    public List<String> imageUrls;
    /**
     * The url of the deal.
     */
    public String dealUrl;

    /**
     * The getter for {@link #title}.
     *
     * @return the value for {@link #title}
     */
    public String getTitle() {
        return this.title;
    }

    /**
     * The getter for {@link #description}.
     *
     * @return the value for {@link #description}
     */
    public String getDescription() {
        return this.description;
    }

    /**
     * The getter for {@link #terms}.
     *
     * @return the value for {@link #terms}
     */
    public String getTerms() {
        return this.terms;
    }

    /**
     * The getter for {@link #alternateTitle}.
     *
     * @return the value for {@link #alternateTitle}
     */
    public String getAlternateTitle() {
        return this.alternateTitle;
    }

    /**
     * The getter for {@link #startDate}.
     *
     * @return the value for {@link #startDate}
     */
    public Long getStartDate() {
        return this.startDate;
    }

    /**
     * The getter for {@link #endDate}.
     *
     * @return the value for {@link #endDate}
     */
    public Long getEndDate() {
        return this.endDate;
    }

    /**
     * The getter for {@link #isTipped}.
     *
     * @return the value for {@link #isTipped}
     */
    public Boolean getIsTipped() {
        return this.isTipped;
    }

    /**
     * The getter for {@link #tippingPoint}.
     *
     * @return the value for {@link #tippingPoint}
     */
    public Integer getTippingPoint() {
        return this.tippingPoint;
    }

    /**
     * The getter for {@link #isSoldOut}.
     *
     * @return the value for {@link #isSoldOut}
     */
    public Boolean getIsSoldOut() {
        return this.isSoldOut;
    }

    /**
     * The getter for {@link #soldQuantity}.
     *
     * @return the value for {@link #soldQuantity}
     */
    public Integer getSoldQuantity() {
        return this.soldQuantity;
    }

    /**
     * The getter for {@link #dealOptions}.
     *
     * @return the value for {@link #dealOptions}
     */
    public List<DealOption> getDealOptions() {
        return this.dealOptions;
    }

    /**
     * The getter for {@link #distanceMiles}.
     *
     * @return the value for {@link #distanceMiles}
     */
    public Double getDistanceMiles() {
        return this.distanceMiles;
    }

    /**
     * The getter for {@link #distanceKms}.
     *
     * @return the value for {@link #distanceKms}
     */
    public Double getDistanceKms() {
        return this.distanceKms;
    }

    /**
     * The getter for {@link #categories}.
     *
     * @return the value for {@link #categories}
     */
    public List<Category> getCategories() {
        return this.categories;
    }

    /**
     * The getter for {@link #source}.
     *
     * @return the value for {@link #source}
     */
    public DealSource getSource() {
        return this.source;
    }

    /**
     * The getter for {@link #merchant}.
     *
     * @return the value for {@link #merchant}
     */
    public Merchant getMerchant() {
        return this.merchant;
    }

    /**
     * The getter for {@link #tippedAt}.
     *
     * @return the value for {@link #tippedAt}
     */
    public Long getTippedAt() {
        return this.tippedAt;
    }

    /**
     * The getter for {@link #imageUrls}.
     *
     * @return the value for {@link #imageUrls}
     */
    public List<String> getImageUrls() {
        return this.imageUrls;
    }

    /**
     * The getter for {@link #dealUrl}.
     *
     * @return the value for {@link #dealUrl}
     */
    public String getDealUrl() {
        return this.dealUrl;
    }

    /**
     * The default {@link Object#equals} implementation.
     *
     * @param o the instance to compare against.
     * @return whether or not the instances are equal.
     */
    @Override
    public boolean equals(final Object o) {
        final boolean result;
        if (this == o) {
            result = true;
        } else if (o != null && o instanceof Deal) {
            // After the instanceof test, c is non-null and is not this object, so the checks for
            // those two cases below never fire.
            final Deal c = (Deal) o;
            if (this == c) {
                result = true;
            } else if (c == null) {
                result = false;
            } else {
                // Each field below follows one rule. Both null counts as a match, and exactly one
                // null returns false at once. Otherwise the field's own comparison decides. The
                // first mismatch ends the method.
                final boolean l0 = title != null;
                final boolean l1 = c.title != null;
                if (!(l0 || l1)) {
                } else {
                    if (!(l0 && l1)) {
                        result = false;
                        return result;
                    } else if (!title.equals(c.title)) {
                        result = false;
                        return result;
                    }
                }
                final boolean l2 = description != null;
                final boolean l3 = c.description != null;
                if (!(l2 || l3)) {
                } else {
                    if (!(l2 && l3)) {
                        result = false;
                        return result;
                    } else if (!description.equals(c.description)) {
                        result = false;
                        return result;
                    }
                }
                final boolean l4 = terms != null;
                final boolean l5 = c.terms != null;
                if (!(l4 || l5)) {
                } else {
                    if (!(l4 && l5)) {
                        result = false;
                        return result;
                    } else if (!terms.equals(c.terms)) {
                        result = false;
                        return result;
                    }
                }
                final boolean l6 = alternateTitle != null;
                final boolean l7 = c.alternateTitle != null;
                if (!(l6 || l7)) {
                } else {
                    if (!(l6 && l7)) {
                        result = false;
                        return result;
                    } else if (!alternateTitle.equals(c.alternateTitle)) {
                        result = false;
                        return result;
                    }
                }
                final boolean l8 = startDate != null;
                final boolean l9 = c.startDate != null;
                if (!(l8 || l9)) {
                } else {
                    if (!(l8 && l9)) {
                        result = false;
                        return result;
                    } else if (!startDate.equals(c.startDate)) {
                        result = false;
                        return result;
                    }
                }
                final boolean l10 = endDate != null;
                final boolean l11 = c.endDate != null;
                if (!(l10 || l11)) {
                } else {
                    if (!(l10 && l11)) {
                        result = false;
                        return result;
                    } else if (!endDate.equals(c.endDate)) {
                        result = false;
                        return result;
                    }
                }
                final boolean l12 = isTipped != null;
                final boolean l13 = c.isTipped != null;
                if (!(l12 || l13)) {
                } else {
                    if (!(l12 && l13)) {
                        result = false;
                        return result;
                    } else if (!isTipped.equals(c.isTipped)) {
                        result = false;
                        return result;
                    }
                }
                final boolean l14 = tippingPoint != null;
                final boolean l15 = c.tippingPoint != null;
                if (!(l14 || l15)) {
                } else {
                    if (!(l14 && l15)) {
                        result = false;
                        return result;
                    } else if (!tippingPoint.equals(c.tippingPoint)) {
                        result = false;
                        return result;
                    }
                }
                final boolean l16 = isSoldOut != null;
                final boolean l17 = c.isSoldOut != null;
                if (!(l16 || l17)) {
                } else {
                    if (!(l16 && l17)) {
                        result = false;
                        return result;
                    } else if (!isSoldOut.equals(c.isSoldOut)) {
                        result = false;
                        return result;
                    }
                }
                final boolean l18 = soldQuantity != null;
                final boolean l19 = c.soldQuantity != null;
                if (!(l18 || l19)) {
                } else {
                    if (!(l18 && l19)) {
                        result = false;
                        return result;
                    } else if (!soldQuantity.equals(c.soldQuantity)) {
                        result = false;
                        return result;
                    }
                }
                // Lists compare element by element in order, so the same options in a different
                // order are not equal.
                final boolean l20 = dealOptions != null;
                final boolean l21 = c.dealOptions != null;
                if (!(l20 || l21)) {
                } else {
                    if (!(l20 && l21)) {
                        result = false;
                        return result;
                    } else if (!dealOptions.equals(c.dealOptions)) {
                        result = false;
                        return result;
                    }
                }
                // Doubles compare with Double.equals, which counts 0.0 and -0.0 as different and
                // NaN as equal to NaN.
                final boolean l22 = distanceMiles != null;
                final boolean l23 = c.distanceMiles != null;
                if (!(l22 || l23)) {
                } else {
                    if (!(l22 && l23)) {
                        result = false;
                        return result;
                    } else if (!distanceMiles.equals(c.distanceMiles)) {
                        result = false;
                        return result;
                    }
                }
                final boolean l24 = distanceKms != null;
                final boolean l25 = c.distanceKms != null;
                if (!(l24 || l25)) {
                } else {
                    if (!(l24 && l25)) {
                        result = false;
                        return result;
                    } else if (!distanceKms.equals(c.distanceKms)) {
                        result = false;
                        return result;
                    }
                }
                // Categories compare in list order through Category.equals.
                final boolean l26 = categories != null;
                final boolean l27 = c.categories != null;
                if (!(l26 || l27)) {
                } else {
                    if (!(l26 && l27)) {
                        result = false;
                        return result;
                    } else if (!categories.equals(c.categories)) {
                        result = false;
                        return result;
                    }
                }
                final boolean l28 = source != null;
                final boolean l29 = c.source != null;
                if (!(l28 || l29)) {
                } else {
                    // The source is compared with equalsByFields rather than equals, so its
                    // equality rule lives in DealSource.
                    if (!(l28 && l29)) {
                        result = false;
                        return result;
                    } else if (!source.equalsByFields(c.source)) {
                        result = false;
                        return result;
                    }
                }
                final boolean l30 = merchant != null;
                final boolean l31 = c.merchant != null;
                if (!(l30 || l31)) {
                } else {
                    // The merchant is compared with equalsByFields rather than equals, so its
                    // equality rule lives in Merchant.
                    if (!(l30 && l31)) {
                        result = false;
                        return result;
                    } else if (!merchant.equalsByFields(c.merchant)) {
                        result = false;
                        return result;
                    }
                }
                final boolean l32 = tippedAt != null;
                final boolean l33 = c.tippedAt != null;
                if (!(l32 || l33)) {
                } else {
                    if (!(l32 && l33)) {
                        result = false;
                        return result;
                    } else if (!tippedAt.equals(c.tippedAt)) {
                        result = false;
                        return result;
                    }
                }
                // Image URLs compare as an ordered list of strings.
                final boolean l34 = imageUrls != null;
                final boolean l35 = c.imageUrls != null;
                if (!(l34 || l35)) {
                } else {
                    if (!(l34 && l35)) {
                        result = false;
                        return result;
                    } else if (!imageUrls.equals(c.imageUrls)) {
                        result = false;
                        return result;
                    }
                }
                final boolean l36 = dealUrl != null;
                final boolean l37 = c.dealUrl != null;
                if (!(l36 || l37)) {
                } else {
                    if (!(l36 && l37)) {
                        result = false;
                        return result;
                    } else if (!dealUrl.equals(c.dealUrl)) {
                        result = false;
                        return result;
                    }
                }
                // This is reached only when all nineteen fields matched.
                result = true;
            }
        } else {
            // A null or a non-Deal argument is never equal.
            result = false;
        }
        return result;
    }

    /**
     * The default {@link Object#toString} implementation.
     *
     * @return the String representation.
     */
    @Override
    public String toString() {
        String result;
        try {
            // Serializes the whole deal, including nested options, categories, source and
            // merchant, through their public fields.
            result = mapper.writeValueAsString(this);
        } catch (final Exception e) {
            // Any serialization failure, including one from a nested object, yields an empty
            // string.
            result = "";
        }
        return result;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int hashCode() {
        // The hash covers the same nineteen fields that equals checks, in declaration order, with
        // nulls allowed. Nested objects add their own hashCode values.
        return Arrays
                .hashCode(new Object[] { title, description, terms, alternateTitle, startDate, endDate, isTipped,
                        tippingPoint, isSoldOut, soldQuantity, dealOptions, distanceMiles, distanceKms, categories,
                        source, merchant, tippedAt, imageUrls, dealUrl });
    }
}
