/*
 * Holds the Douban book search endpoint URL as a shared static constant.
 */
package com.dradetro.bookexchange.data;

public class BookApi {

    /**
     * 豆瓣图书搜索
     */
    public static final String SEARCH_BY_ISBN = "https://api.douban.com/v2/book/isbn/";
}
