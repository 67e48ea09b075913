package com.pelmevex.app277290.entity.pai;

/** Greetings a user can send with "say hi". */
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
