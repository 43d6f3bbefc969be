package org.valnomex.analytics.ui;

import org.codehaus.jackson.annotate.JsonAutoDetect;
import org.valnomex.analytics.UiEvent;

/**
 * The page a scroll view was scrolled to, counted from 1, out of pageCount pages.
 */
@JsonAutoDetect
public class Scrolled extends UiEvent {
    public int page;
    public int pageCount;

    /**
     * From DomainScrollListener, page never exceeds pageCount, since pageCount is rounded up.
     */
    public Scrolled(int page, int pageCount) {
        this.page = page;
        this.pageCount = pageCount;
    }
}
