// Stand-in for the direction library's Route (not served): holds a route's text and gives it back.
package com.akexorcist.googledirection.model;

public class Route {
    private final String text;

    public Route(String text) {
        this.text = text;
    }

    @Override
    public String toString() {
        return text;
    }
}
