/*
 * Serializable data holder that reuses every property of QuestionDetailResponseBiz and adds one
 * Boolean relation marker; Lombok generates its accessors.
 */
package com.syrirel.teach.repository.model.vo.packet;

import com.syrirel.teach.repository.model.biz.QuestionDetailResponseBiz;
import lombok.Data;

import java.io.Serializable;

@Data
public class QuestionRelationDetail extends QuestionDetailResponseBiz implements Serializable {
    private static final long serialVersionUID = 5664271846017494537L;
    /**
     * A Boolean wrapper, so it can be null as well as true or false.
     */
    private Boolean relationFlag;
}
