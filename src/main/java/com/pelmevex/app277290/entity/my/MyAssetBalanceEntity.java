/*
 * The outer class has no members of its own and only namespaces MyAssetBalanceData, a mutable
 * record whose getters return exactly what its setters stored.
 */
package com.pelmevex.app277290.entity.my;

/**
 * Holds {@link MyAssetBalanceData}, a balance record (a page is a list of them): what changed the
 * balance, by how much and what it was after.
 */
public class MyAssetBalanceEntity {

    /**
     * Static nested, so a record is created without any outer instance.
     */
    public static class MyAssetBalanceData {
        private int id;
        private String title;
        /**
         * The id is an int, but amount and balance are kept as text, so any arithmetic on them
         * needs parsing and a null check first.
         */
        private String amount;
        private String date;
        private String balance;
        private String tips;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getAmount() {
            return amount;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public String getDate() {
            return date;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public String getBalance() {
            return balance;
        }

        public void setBalance(String balance) {
            this.balance = balance;
        }

        public String getTips() {
            return tips;
        }

        public void setTips(String tips) {
            this.tips = tips;
        }
    }
}
