package org.valnomex.service.music;

import org.codehaus.jackson.annotate.JsonAutoDetect;

@JsonAutoDetect
public class MusicResumeInput {

    @Override
    public boolean equals(Object o) {
        // Any non-null instance equals any other, since there are no fields.
        return !(o == null || !(o instanceof MusicResumeInput)) && ((MusicResumeInput) o != null);
    }

    @Override
    public int hashCode() {
        // Any two instances are equal, so all hash alike.
        return 0;
    }
}
