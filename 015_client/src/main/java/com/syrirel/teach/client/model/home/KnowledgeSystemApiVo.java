/*
 * Bundles five string metrics, three upward-comparison values and two grade total scores, into one
 * serializable object for a home view.
 */
package com.syrirel.teach.client.model.home;

import java.io.Serializable;

import lombok.AllArgsConstructor;
import lombok.Builder;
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
public class KnowledgeSystemApiVo implements Serializable {

    /**
     * 轻备课（向上）
     */
    private String uptoQingBei;

    /**
     * 1+n+1（向上）
     */
    private String uptoYiben;

    /**
     * Holds an upward-comparison value as text, alongside uptoQingBei and uptoYiben.
     */
    private String uptoBenke;

    /**
     * 年级总分（参与）
     */
    private String joinScore;

    /**
     * 年级总分（参照）
     */
    private String referScore;


}
