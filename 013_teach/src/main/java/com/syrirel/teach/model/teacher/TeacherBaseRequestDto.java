/*
 * Teacher request base holding school and term codes, with a check that reports the first missing
 * one.
 */
package com.syrirel.teach.model.teacher;

import com.syrirel.teach.commons.model.AbstractRequest;

import java.util.Objects;
import java.util.Optional;

import lombok.Data;

@Data
public class TeacherBaseRequestDto extends AbstractRequest{

    private Long schoolCode;

    private Long yeartermId;

    /**
     * Gives the message for the first null field, checking school code before term code; empty
     * means both are set.
     */
    public Optional<String> validateParam() {
        if(Objects.isNull(this.schoolCode)){
            return Optional.of("学校编码不能为空");
        }

        if(Objects.isNull(this.yeartermId)){
            return Optional.of("学年编码不能为空");
        }
        return Optional.empty();
    }

}
