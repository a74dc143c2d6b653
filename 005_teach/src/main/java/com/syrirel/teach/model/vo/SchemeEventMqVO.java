/*
 * Carries one scheme event as a Lombok data object with a builder and field-by-field equality; it
 * sets no JSON key overrides.
 */
package com.syrirel.teach.model.vo;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;
import lombok.ToString;

import java.util.Date;

@EqualsAndHashCode
@ToString
@Builder
@AllArgsConstructor
@NoArgsConstructor
@Data
public class SchemeEventMqVO {
    private Long schemeEventId;

    private Long schemeId;

    /**
     * As a Byte, eventType holds -128 to 127, or null when unset.
     */
    private Byte eventType;

    private String eventName;

    private String eventTemplate;

    private Date eventTime;
}
