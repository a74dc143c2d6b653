/*
 * Holds one scheme row for a list view, which Jackson writes under the exact keys named in each
 * JsonProperty; Lombok generates getters, setters, both constructors, a builder, equals, hashCode
 * and toString over all eight fields.
 */
package com.syrirel.teach.model.vo;

import com.fasterxml.jackson.annotation.JsonProperty;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;
import lombok.ToString;

import java.util.List;

@EqualsAndHashCode
@ToString
@Builder
@AllArgsConstructor
@NoArgsConstructor
@Data
public class SchemeBaseListVO {
    @JsonProperty(value = "schemeId")
    private Long schemeId;

    @JsonProperty(value = "schemeName")
    private String schemeName;

    @JsonProperty(value = "gradeName")
    private String gradeName;

    @JsonProperty(value = "academicYear")
    private String academicYear;

    /**
     * Each element is a KemuListDTO; nothing here fills the list, so it can be null or empty when
     * serialized.
     */
    @JsonProperty(value = "kemuList")
    private List<KemuListDTO> kemuList;

    @JsonProperty(value = "shangjiaStateName")
    private String shangjiaStateName;

    /**
     * Both codes use Byte, so values stay within -128 to 127 and stay null until set.
     */
    @JsonProperty(value = "termCode")
    private Byte termCode;

    @JsonProperty(value = "shangjiaState")
    private Byte shangjiaState;

    @EqualsAndHashCode
    @ToString
    @Builder
    @AllArgsConstructor
    @NoArgsConstructor
    @Data
    public static class KemuListDTO {
        @JsonProperty(value = "kemuCode")
        private String kemuCode;

        @JsonProperty(value = "kemuName")
        private String kemuName;
    }
}
