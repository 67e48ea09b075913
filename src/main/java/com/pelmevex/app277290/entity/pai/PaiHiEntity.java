/*
 * The outer class only namespaces PaiHiData, one greeting: an int id and its text, each with a
 * getter and setter.
 */
package com.pelmevex.app277290.entity.pai;

/** The greetings a user can send. */
public class PaiHiEntity {

    public static class PaiHiData {
        private int id;
        private String text;

        public int getId() { return id; }
        public void setId(int id) { this.id = id; }
        public String getText() { return text; }
        public void setText(String text) { this.text = text; }
    }
}
