/*
 * Holds one named menu and its ordered list of Section objects, both bound by Jackson as public
 * fields. clone copies the two references. equals requires the names and the section lists to
 * match, with null on both sides counting as a match. hashCode uses the same two fields, and
 * toString writes JSON through the shared lenient mapper.
 */
package org.valnomex.service.places;

import java.util.Arrays;
import java.util.List;

import org.codehaus.jackson.annotate.JsonAutoDetect;
import org.codehaus.jackson.map.ObjectMapper;
import org.valnomex.service.runtime.common.JsonMappers;

/**
 * A Menu object contains menus for the place.
 * 
 */
@JsonAutoDetect
public class Menu {

    private static final ObjectMapper mapper = JsonMappers.LENIENT.getObjectMapper();

    public String menu_name;
    public List<Section> sections;

    public Menu() {
    }

    @Override
    public Object clone() {
        return new Menu(this);
    }

    /**
     * The sections list is shared with the original, not copied.
     */
    private Menu(final Menu original) {
        this.menu_name = original.menu_name;
        this.sections = original.sections;
    }

    /**
     * Contains the menu name.
     */
    public String getMenu_name() {
        return this.menu_name;
    }

    /**
     * Contains a list of Sections for the menu.
     */
    public List<Section> getSections() {
        return this.sections;
    }

    @Override
    public boolean equals(final Object obj) {
        boolean result = true;
        if (this == obj) {
            result = true;
        } else if (obj == null) {
            result = false;
        } else if (!(obj instanceof Menu)) {
            result = false;
        } else {
            final Menu other = (Menu)obj;
            if (this == other) {
                result = true;
            } else if (other == null) {
                result = false;
            } else {
                // A name mismatch returns false at once; only the sections check feeds result,
                // which starts true. For example, with both names "Lunch" but sections null here
                // and an empty list there, the second branch below sets false.
                if (this.menu_name != null || other.menu_name != null) {
                    if (this.menu_name != null && other.menu_name == null) {
                        return false;
                    } else if (other.menu_name != null && this.menu_name == null) {
                        return false;
                    } else if (!this.menu_name.equals(other.menu_name)) {
                        return false;
                    }
                }
                if (this.sections != null || other.sections != null) {
                    if (this.sections != null && other.sections == null) {
                        result = false;
                    } else if (other.sections != null && this.sections == null) {
                        result = false;
                    } else if (!this.sections.equals(other.sections)) {
                        // List.equals compares Section objects pairwise in order with
                        // Section.equals.
                        result = false;
                    }
                }
            }
        }
        return result;
    }

    @Override
    public int hashCode() {
        // Same two fields as equals, each null counting as 0.
        return Arrays.hashCode(new Object[] { this.menu_name, this.sections });
    }

    @Override
    public String toString() {
        try {
            return mapper.writeValueAsString(this);
        } catch (final Exception e) {
            return "";
        }
    }
}
