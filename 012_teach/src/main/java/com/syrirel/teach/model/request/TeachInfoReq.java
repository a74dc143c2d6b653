/*
 * Request that names a caller by identity id and identity type. validateParam checks the id first,
 * then the type, and returns a message for the first one that is null. Otherwise it returns an
 * empty Optional.
 */
package com.syrirel.teach.model.request;

import com.syrirel.teach.commons.model.AbstractRequest;

import java.util.Optional;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@AllArgsConstructor
@NoArgsConstructor
@Builder
public class TeachInfoReq extends AbstractRequest {
    /**
     * 身份id，可能是老师id 也可能是 学生id
     */
    private Long identityId;

    /**
     * 身份类型，老师or学生
     */
    private Integer identityType;

    /**
     * validateParam does not check this field, so it may be null after validation passes.
     */
    private Long userId;

    @Override
    public Optional<String> validateParam() {
        if (identityId == null) {
            return Optional.of("\u8eab\u4efdid\u4e0d\u80fd\u4e3a\u7a7a");
        }

        if (identityType == null) {
            return Optional.of("\u8eab\u4efd\u7c7b\u578b\u4e0d\u80fd\u4e3a\u7a7a");
        }
        return Optional.empty();
    }
}
