/*
 * Wraps one news result: a status string, a total count and the list of articles. Nothing ties
 * totalResults to the length of articles.
 */
package com.braretia.bangla.imam.naobir.hadis.news;

import java.util.ArrayList;

public class NewsModel {
    private String status;
    private int totalResults;
    private ArrayList<Article> articles;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public int getTotalResults() {
        return totalResults;
    }

    public void setTotalResults(int totalResults) {
        this.totalResults = totalResults;
    }

    public ArrayList<Article> getArticles() {
        // Returns the list itself, or null if it was never set.
        return articles;
    }

    public void setArticles(ArrayList<Article> articles) {
        this.articles = articles;
    }
}
