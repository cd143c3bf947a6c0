/*
 * One day of the Ramadan timetable: the day number ROZA, its DATE, and the SEHR and IFTER times,
 * all kept as given with no parsing. DateUtils documents DATE as FORMAT12 text, which getDay turns
 * into a Bangla weekday name.
 */
package com.braretia.bangla.imam.naobir.hadis.ramadan;

public class RozaTime {
    private Integer ROZA;
    private String DATE;
    private String SEHR;
    private String IFTER;

    public Integer getROZA() {
        return ROZA;
    }

    public void setROZA(Integer ROZA) {
        this.ROZA = ROZA;
    }

    public String getDATE() {
        return DATE;
    }

    public void setDATE(String DATE) {
        this.DATE = DATE;
    }

    public String getSEHR() {
        return SEHR;
    }

    public void setSEHR(String SEHR) {
        this.SEHR = SEHR;
    }

    public String getIFTER() {
        return IFTER;
    }

    public void setIFTER(String IFTER) {
        this.IFTER = IFTER;
    }
}
