/*
 * Two-key JSON object pairing a kemu code with its name, with Lombok generating accessors,
 * equality, a builder and both constructors.
 */
package com.syrirel.teach.model.vo;

import com.fasterxml.jackson.annotation.JsonProperty;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

@Getter
@Setter
@Data
@Builder
@AllArgsConstructor
@NoArgsConstructor
@ToString
public class SchemeKemuListVO {

    @JsonProperty("kemuCode")
    private String kemuCode;

    @JsonProperty("kemuName")
    private String kemuName;
}
