/*
 * Holds one news item, with the outlet in a nested Source and every other field as plain text.
 * NewsAdapter reads the title, the description, the source name and publishedAt for each row.
 * publishedAt stays as received and is only parsed, as FORMAT1, by DateUtils.getFormattedNewsdDate
 * when a row is drawn.
 */
package com.braretia.bangla.imam.naobir.hadis.news;

public class Article {
    /**
     * NewsAdapter calls getSource().getName() on every row, so a shown article needs a non-null
     * source.
     */
    private Source source;
    private String author;
    private String title;
    private String description;
    private String url;
    private String urlToImage;
    private String publishedAt;
    private String content;

    public Source getSource() {
        return source;
    }

    public void setSource(Source source) {
        this.source = source;
    }

    public String getAuthor() {
        return author;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getUrlToImage() {
        return urlToImage;
    }

    public void setUrlToImage(String urlToImage) {
        this.urlToImage = urlToImage;
    }

    public String getPublishedAt() {
        return publishedAt;
    }

    public void setPublishedAt(String publishedAt) {
        this.publishedAt = publishedAt;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    /**
     * The source is left out, and null fields print as the word null.
     */
    @Override
    public String toString() {
        return "Article{author='" + author + "', title='" + title + "', description='" + description
                + "', url='" + url + "', urlToImage='" + urlToImage + "', publishedAt='" + publishedAt
                + "', content='" + content + "'}";
    }
}
