/*
 * Holds one contact as an id and a name, both public strings that Jackson reads and writes as JSON
 * properties. equals and hashCode both use name and id, so equal contacts hash alike. toString
 * renders the object as JSON text.
 */
package org.valnomex.service.socialnetwork;

import java.util.Arrays;

import org.codehaus.jackson.annotate.JsonAutoDetect;
import org.codehaus.jackson.map.ObjectMapper;

@JsonAutoDetect
public class FacebookContact {
    public String id;
    public String name;


    public String getName() {
        return (this.name);
    }

    public String getId() {
        return (this.id);
    }



    @Override
    public boolean equals(Object o) {
        boolean eq = false;
        // Two contacts are equal only when name and id each match, and a field that is null on
        // both sides counts as a match. For example, name null on both and id "7" on both gives
        // true, while id null against "7" gives false.
        if ((o != null)&&(o instanceof FacebookContact)) {
            FacebookContact rhs = ((FacebookContact) o);
            if (rhs == null) {
                eq = false;
            } else {
                boolean _name_lpe = (this.name!= null);
                boolean _name_rpe = (rhs.name!= null);
                if (((_name_lpe == false)&&(_name_rpe == false))||((_name_lpe == true)&&((_name_rpe == true)&&this.name.equals(rhs.name)))) {
                    boolean _id_lpe = (this.id!= null);
                    boolean _id_rpe = (rhs.id!= null);
                    if (((_id_lpe == false)&&(_id_rpe == false))||((_id_lpe == true)&&((_id_rpe == true)&&this.id.equals(rhs.id)))) {
                        eq = true;
                    }
                }
            }
        }
        return eq;
    }

    @Override
    public String toString() {
        String ret = "";
        try {
            // A new ObjectMapper is built on every call. If serialization throws, the exception is
            // dropped and the empty string set above is returned.
            ObjectMapper om = new ObjectMapper();
            ret = om.writeValueAsString(this);
        } catch (Exception e) {
        }
        return ret;
    }

    @Override
    public int hashCode() {
        // Arrays.hashCode treats a null element as zero, so a contact with no name or id still
        // hashes without error.
        return Arrays.hashCode(new Object[] {
            this.name,
            this.id,
        });
    }

}
