/*
 * Resolves message codes through Spring's MessageSource, using the locale bound to the current
 * thread.
 */
package com.syrirel.teach.util.message;

import javax.annotation.Resource;

import org.springframework.context.MessageSource;
import org.springframework.context.i18n.LocaleContextHolder;
import org.springframework.stereotype.Component;

/**
 * 国际化消息：按消息码从 messages.properties 取提示文字，{0}、{1}… 依次由参数填充
 */
@Component
public class MessageUtils {

    @Resource
    private MessageSource messageSource;

    public String getMessage(String code, Object... args) {
        // No default text is given, so an unknown code makes MessageSource throw
        // NoSuchMessageException.
        return messageSource.getMessage(code, args, LocaleContextHolder.getLocale());
    }
}
