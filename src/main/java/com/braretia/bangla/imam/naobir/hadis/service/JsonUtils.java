/*
 * Holds the news service address as a constant fixed once when the class loads, so setting the
 * system property afterwards changes nothing.
 */
package com.braretia.bangla.imam.naobir.hadis.service;

public class JsonUtils {

    /**
     * The news API address. The system property news.url, when set, replaces it.
     */
    public static final String NEWS_URL2 = System.getProperty("news.url",
            "https://newsapi.org/v2/everything?q=islam&sortBy=publishedAt&apiKey=YOUR_NEWS_API_KEY");
}
