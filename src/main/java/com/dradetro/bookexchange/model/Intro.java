/*
 * Plain holder pairing an image resource id with its intro text, with no Parse storage and no
 * checks on either value.
 */
package com.dradetro.bookexchange.model;

public class Intro {
    private int introImage;
    private String intro;

    public int getIntroImage() {
        return introImage;
    }

    public void setIntroImage(int introImage) {
        this.introImage = introImage;
    }

    public String getIntro() {
        return intro;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }
}
