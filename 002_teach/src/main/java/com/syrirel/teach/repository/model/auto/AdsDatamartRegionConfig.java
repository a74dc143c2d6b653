/*
 * Holds exam configuration for a region: identity, mode, start time, grade and term codes.
 * yeartremCode and yeartremName sit alongside a separate yearTermId field.
 */
package com.syrirel.teach.repository.model.auto;

import java.util.Date;
import lombok.Data;

@Data
public class AdsDatamartRegionConfig {
    private String divClass;
    private Long examCode;
    /**
     * examMode is a Long here, while AdsCyfxSyTargetInfo holds it as an Integer, so comparing the
     * two needs a conversion.
     */
    private Long examMode;
    private String examName;
    private Integer selectSubject;
    private Long yeartremCode;
    private String yeartremName;
    private Date examStartTime;
    private Long gradeCode;
    private String officialCode;
    private Long yearTermId;
    private Integer termId;
}
