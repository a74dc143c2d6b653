/*
 * Groups four usage counts, each stored as a string, for a home-page summary. Callers fill them
 * through the builder or setters.
 */
package com.syrirel.teach.client.model.home;

import java.io.Serializable;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

@Getter
@Setter
@EqualsAndHashCode
@ToString
@NoArgsConstructor
@AllArgsConstructor
@Builder
@Data
public class JyCoreZBApiVo implements Serializable {



    /**
     * 课前自习（杀价）
     */
    private String shajiaCount;

    /**
     * 共读（阅读套餐）
     */
    private String readCount;


    /**
     * 每日微课
     */
    private String collectCount;

    /**
     * 轻备课（下载量）
     */
    private String downCount;


}
