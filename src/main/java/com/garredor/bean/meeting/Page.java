/*
 * Paging data with a page number, page size (everysize) and total count, all ints defaulting to 0.
 * No page count is derived here, and no values are checked.
 */
package com.garredor.bean.meeting;

public class Page {

    private int page_num;
    private int everysize;
    private int totalcount;

    public int getPage_num() {
        return page_num;
    }

    public void setPage_num(int page_num) {
        this.page_num = page_num;
    }

    public int getEverysize() {
        return everysize;
    }

    public void setEverysize(int everysize) {
        this.everysize = everysize;
    }

    public int getTotalcount() {
        return totalcount;
    }

    public void setTotalcount(int totalcount) {
        this.totalcount = totalcount;
    }
}
