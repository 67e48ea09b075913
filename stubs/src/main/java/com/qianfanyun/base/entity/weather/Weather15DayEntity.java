// Stand-in for an entity of the maker's base library (a plain data class, filled from JSON).
package com.qianfanyun.base.entity.weather;

/** The daily forecast of a city. */
public class Weather15DayEntity {

    /** One day: date, weekday, weather text, lowest and highest temperature (°C), wind. */
    public static class DataEntity {
        private String date;
        private String week;
        private String weather;
        private int temp_low;
        private int temp_high;
        private String wind;

        public String getDate() {
            return date;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public String getWeek() {
            return week;
        }

        public void setWeek(String week) {
            this.week = week;
        }

        public String getWeather() {
            return weather;
        }

        public void setWeather(String weather) {
            this.weather = weather;
        }

        public int getTemp_low() {
            return temp_low;
        }

        public void setTemp_low(int temp_low) {
            this.temp_low = temp_low;
        }

        public int getTemp_high() {
            return temp_high;
        }

        public void setTemp_high(int temp_high) {
            this.temp_high = temp_high;
        }

        public String getWind() {
            return wind;
        }

        public void setWind(String wind) {
            this.wind = wind;
        }
    }
}
