/*
 * Wraps the Alibaba Cloud SMS SDK client for sign, template, send and send-record operations, with
 * the access key pair supplied on each call. Every public operation first calls createClient, so
 * no client is cached or shared between calls; the only shared state is the injected
 * BaseCoreProperties, read for the protocol and endpoint. Each operation maps a DTO onto the
 * matching SDK request, invokes the client, and treats a response body code of "OK" as success.
 * The Boolean methods return true or throw BusinessException. The query and list methods return
 * nothing.
 */
package com.syrirel.teach.provider.sms.utils;

import com.aliyun.dysmsapi20170525.Client;
import com.aliyun.dysmsapi20170525.models.AddSmsSignRequest;
import com.aliyun.dysmsapi20170525.models.AddSmsSignResponse;
import com.aliyun.dysmsapi20170525.models.AddSmsSignResponseBody;
import com.aliyun.dysmsapi20170525.models.AddSmsTemplateRequest;
import com.aliyun.dysmsapi20170525.models.AddSmsTemplateResponse;
import com.aliyun.dysmsapi20170525.models.AddSmsTemplateResponseBody;
import com.aliyun.dysmsapi20170525.models.DeleteSmsSignRequest;
import com.aliyun.dysmsapi20170525.models.DeleteSmsSignResponse;
import com.aliyun.dysmsapi20170525.models.DeleteSmsTemplateRequest;
import com.aliyun.dysmsapi20170525.models.DeleteSmsTemplateResponse;
import com.aliyun.dysmsapi20170525.models.ModifySmsSignRequest;
import com.aliyun.dysmsapi20170525.models.ModifySmsSignResponse;
import com.aliyun.dysmsapi20170525.models.ModifySmsSignResponseBody;
import com.aliyun.dysmsapi20170525.models.ModifySmsTemplateRequest;
import com.aliyun.dysmsapi20170525.models.ModifySmsTemplateResponse;
import com.aliyun.dysmsapi20170525.models.ModifySmsTemplateResponseBody;
import com.aliyun.dysmsapi20170525.models.QuerySendDetailsRequest;
import com.aliyun.dysmsapi20170525.models.QuerySendDetailsResponse;
import com.aliyun.dysmsapi20170525.models.QuerySendDetailsResponseBody;
import com.aliyun.dysmsapi20170525.models.QuerySmsSignRequest;
import com.aliyun.dysmsapi20170525.models.QuerySmsSignResponse;
import com.aliyun.dysmsapi20170525.models.QuerySmsSignResponseBody;
import com.aliyun.dysmsapi20170525.models.QuerySmsTemplateRequest;
import com.aliyun.dysmsapi20170525.models.SendSmsRequest;
import com.aliyun.dysmsapi20170525.models.SendSmsResponse;
import com.aliyun.teaopenapi.models.Config;
import com.syrirel.teach.config.properties.AliYunSmsProperties;
import com.syrirel.teach.config.properties.BaseCoreProperties;
import com.syrirel.teach.common.exception.BusinessException;
import com.syrirel.teach.provider.sms.enums.SmsCodeEnum;
import com.syrirel.teach.provider.sms.model.dto.AliYunCommonQueryDto;
import com.syrirel.teach.provider.sms.model.dto.AliYunSendSmsDto;
import com.syrirel.teach.provider.sms.model.dto.AliYunSignDto;
import com.syrirel.teach.provider.sms.model.dto.AliYunSignFileDto;
import com.syrirel.teach.provider.sms.model.dto.AliYunTemplateDto;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Resource;

import org.springframework.stereotype.Component;

/**
 * Registered as a Spring bean so baseCoreProperties is injected; an instance made with new leaves
 * that field null, and createClient would then fail with NullPointerException.
 */
@Component
public class AliYunUtils {

    /**
     * Success value of the response body code, compared as SUCCESS_CODE.equals(code) so a null
     * code counts as failure instead of throwing.
     */
    private static final String SUCCESS_CODE = "OK";

    /**
     * Read on every createClient call rather than copied into a field, so no other settings are
     * kept by this class.
     */
    @Resource
    private BaseCoreProperties baseCoreProperties;

    /**
     * Builds a client for the given key pair, against the endpoint and protocol of the settings
     * (base.core.aliyun-sms.endpoint, default dysmsapi.aliyuncs.com over https).
     */
    public Client createClient(String accessKeyId, String accessKeySecret) {
        AliYunSmsProperties aliyunSms = baseCoreProperties.getAliyunSms();
        // Only the key pair comes from the caller; protocol and endpoint come from the shared
        // settings, so all callers hit the same endpoint.
        Config config = new Config()
                .setAccessKeyId(accessKeyId)
                .setAccessKeySecret(accessKeySecret)
                .setProtocol(aliyunSms.getProtocol());
        config.endpoint = aliyunSms.getEndpoint();
        // Any failure while constructing the client becomes a BusinessException with
        // SmsCodeEnum.阿里云短信客户端初始化异常; the original exception is not attached, so its message is not
        // available to the caller.
        try {
            return new Client(config);
        } catch (Exception e) {
            throw new BusinessException(SmsCodeEnum.阿里云短信客户端初始化异常);
        }
    }


    /**
     * Registers a sign with its optional files; returns true only when the body code is OK, and
     * otherwise throws BusinessException.
     */
    public Boolean addSmsSign(String secretId, String secretKey, AliYunSignDto aliYunSignDto) {
        Client client = createClient(secretId, secretKey);

        // Each DTO file becomes one SDK file entry, in list order. An empty list sends an empty
        // file list. A null list throws NullPointerException here, outside the try, before any
        // request is sent.
        List<AddSmsSignRequest.AddSmsSignRequestSignFileList> fileList = new ArrayList<>();
        List<AliYunSignFileDto> aliYunSignFileDtoList = aliYunSignDto.getAliYunSignFileDtoList();
        if (aliYunSignFileDtoList.size() > 0) {
            for (AliYunSignFileDto aliYunSignFileDto : aliYunSignFileDtoList) {
                AddSmsSignRequest.AddSmsSignRequestSignFileList file = new AddSmsSignRequest.AddSmsSignRequestSignFileList();
                file.setFileContents(aliYunSignFileDto.getFileContents());
                file.setFileSuffix(aliYunSignFileDto.getFileSuffix());
                fileList.add(file);
            }
        }

        AddSmsSignRequest addSmsSignRequest = new AddSmsSignRequest()
                .setSignName(aliYunSignDto.getSignName())
                .setSignSource(aliYunSignDto.getSignSource())
                .setRemark(aliYunSignDto.getRemark())
                .setSignFileList(fileList);
        // The catch also covers the non-OK branch and a null body, so every failure of the call
        // ends in a BusinessException with SmsCodeEnum.阿里云短信添加签名失败.
        try {
            AddSmsSignResponse addSmsSignResponse = client.addSmsSign(addSmsSignRequest);
            AddSmsSignResponseBody body = addSmsSignResponse.getBody();
            String code = body.getCode();
            if (!SUCCESS_CODE.equals(code)) {
                throw new BusinessException(SmsCodeEnum.阿里云短信添加签名失败);
            }
            return true;
        } catch (Exception e) {
            throw new BusinessException(SmsCodeEnum.阿里云短信添加签名失败);
        }
    }


    /**
     * Same flow as addSmsSign, but with the modify request types. Whatever file list the DTO holds
     * is sent as given, so an empty DTO list sends no files with the modification.
     */
    public Boolean updateSmsSign(String secretId, String secretKey, AliYunSignDto aliYunSignDto) {
        Client client = createClient(secretId, secretKey);

        List<ModifySmsSignRequest.ModifySmsSignRequestSignFileList> fileList = new ArrayList<>();
        List<AliYunSignFileDto> aliYunSignFileDtoList = aliYunSignDto.getAliYunSignFileDtoList();
        if (aliYunSignFileDtoList.size() > 0) {
            for (AliYunSignFileDto aliYunSignFileDto : aliYunSignFileDtoList) {
                ModifySmsSignRequest.ModifySmsSignRequestSignFileList file = new ModifySmsSignRequest.ModifySmsSignRequestSignFileList();
                file.setFileContents(aliYunSignFileDto.getFileContents());
                file.setFileSuffix(aliYunSignFileDto.getFileSuffix());
                fileList.add(file);
            }
        }

        ModifySmsSignRequest addSmsSignRequest = new ModifySmsSignRequest()
                .setSignName(aliYunSignDto.getSignName())
                .setSignSource(aliYunSignDto.getSignSource())
                .setRemark(aliYunSignDto.getRemark())
                .setSignFileList(fileList);
        try {
            ModifySmsSignResponse modifySmsSignResponse = client.modifySmsSign(addSmsSignRequest);
            ModifySmsSignResponseBody body = modifySmsSignResponse.getBody();
            String code = body.getCode();
            if (!SUCCESS_CODE.equals(code)) {
                throw new BusinessException(SmsCodeEnum.阿里云短信修改签名失败);
            }
            return true;
        } catch (Exception e) {
            throw new BusinessException(SmsCodeEnum.阿里云短信修改签名失败);
        }
    }

    /**
     * Only signName is read from the DTO. Because the request is built inside the try, even a null
     * DTO ends as the delete-sign BusinessException rather than a raw NullPointerException.
     */
    public Boolean deleteSmsSign(String secretId, String secretKey, AliYunSignDto aliYunSignDto) {
        Client client = createClient(secretId, secretKey);
        try {
            DeleteSmsSignRequest deleteSmsSignRequest = new DeleteSmsSignRequest()
                    .setSignName(aliYunSignDto.getSignName());
            DeleteSmsSignResponse deleteSmsSignResponse = client.deleteSmsSign(deleteSmsSignRequest);
            String code = deleteSmsSignResponse.getBody().getCode();
            if (!SUCCESS_CODE.equals(code)) {
                throw new BusinessException(SmsCodeEnum.阿里云短信删除签名失败);
            }
            return true;
        } catch (Exception e) {
            throw new BusinessException(SmsCodeEnum.阿里云短信删除签名失败);
        }
    }

    /**
     * Reads the sign's name and status into locals only and returns nothing. The request is built
     * before the try, so a null DTO throws NullPointerException to the caller, while a failed
     * service call is only printed to standard error and not rethrown.
     */
    public void querySmsSign(String secretId, String secretKey, AliYunSignDto aliYunSignDto) {
        Client client = createClient(secretId, secretKey);
        QuerySmsSignRequest querySmsSignRequest = new QuerySmsSignRequest()
                .setSignName(aliYunSignDto.getSignName());
        try {
            QuerySmsSignResponse querySmsSignResponse = client.querySmsSign(querySmsSignRequest);
            QuerySmsSignResponseBody body = querySmsSignResponse.getBody();
            String signName = body.getSignName();
            Integer signStatus = body.getSignStatus();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends type, name, content and remark. Unlike the update and delete methods, the DTO's
     * templateCode is not sent.
     */
    public Boolean addSmsTemplate(String secretId, String secretKey, AliYunTemplateDto aliYunTemplateDto) {
        Client client = createClient(secretId, secretKey);
        AddSmsTemplateRequest addSmsTemplateRequest = new AddSmsTemplateRequest()
                .setTemplateType(aliYunTemplateDto.getTemplateType())
                .setTemplateName(aliYunTemplateDto.getTemplateName())
                .setTemplateContent(aliYunTemplateDto.getTemplateContent())
                .setRemark(aliYunTemplateDto.getRemark());
        try {
            AddSmsTemplateResponse addSmsTemplateResponse = client.addSmsTemplate(addSmsTemplateRequest);
            AddSmsTemplateResponseBody body = addSmsTemplateResponse.getBody();
            if (!SUCCESS_CODE.equals(body.getCode())) {
                throw new BusinessException(SmsCodeEnum.阿里云短信删除签名失败);
            }
            return true;
        } catch (Exception e) {
            // Exceptions from the call, including a null body, are reported with
            // SmsCodeEnum.阿里云短信添加模板失败.
            throw new BusinessException(SmsCodeEnum.阿里云短信添加模板失败);
        }
    }

    /**
     * Sends templateCode together with the new type, name, content and remark in one request;
     * returns true on OK or throws BusinessException with SmsCodeEnum.阿里云短信修改模板失败.
     */
    public Boolean updateSmsTemplate(String secretId, String secretKey, AliYunTemplateDto aliYunTemplateDto) {
        Client client = createClient(secretId, secretKey);
        ModifySmsTemplateRequest modifySmsTemplateRequest = new ModifySmsTemplateRequest()
                .setTemplateType(aliYunTemplateDto.getTemplateType())
                .setTemplateName(aliYunTemplateDto.getTemplateName())
                .setTemplateContent(aliYunTemplateDto.getTemplateContent())
                .setTemplateCode(aliYunTemplateDto.getTemplateCode())
                .setRemark(aliYunTemplateDto.getRemark());

        try {
            ModifySmsTemplateResponse modifySmsTemplateResponse = client.modifySmsTemplate(modifySmsTemplateRequest);
            ModifySmsTemplateResponseBody body = modifySmsTemplateResponse.getBody();
            if (!SUCCESS_CODE.equals(body.getCode())) {
                throw new BusinessException(SmsCodeEnum.阿里云短信修改模板失败);
            }
            return true;
        } catch (Exception e) {
            throw new BusinessException(SmsCodeEnum.阿里云短信修改模板失败);
        }
    }

    /**
     * Only templateCode is read from the DTO. Building the request inside the try means a null DTO
     * also ends as the delete-template BusinessException.
     */
    public Boolean deleteSmsTemplate(String secretId, String secretKey, AliYunTemplateDto aliYunTemplateDto) {
        Client client = createClient(secretId, secretKey);
        try {
            DeleteSmsTemplateRequest deleteSmsTemplateRequest = new DeleteSmsTemplateRequest()
                    .setTemplateCode(aliYunTemplateDto.getTemplateCode());
            DeleteSmsTemplateResponse deleteSmsTemplateResponse = client.deleteSmsTemplate(deleteSmsTemplateRequest);
            String code = deleteSmsTemplateResponse.getBody().getCode();
            if (!SUCCESS_CODE.equals(code)) {
                throw new BusinessException(SmsCodeEnum.阿里云短信删除模板失败);
            }
            return true;
        } catch (Exception e) {
            throw new BusinessException(SmsCodeEnum.阿里云短信删除模板失败);
        }
    }

    /**
     * Unlike querySmsSign, failures here are rethrown as BusinessException. The response is
     * discarded and templateCode is read back from the request, so a normal return only means the
     * call completed without an exception.
     */
    public void querySmsTemplate(String secretId, String secretKey, AliYunTemplateDto aliYunTemplateDto) {
        Client client = createClient(secretId, secretKey);
        try {
            QuerySmsTemplateRequest querySmsTemplateRequest = new QuerySmsTemplateRequest()
                    .setTemplateCode(aliYunTemplateDto.getTemplateCode());
            client.querySmsTemplate(querySmsTemplateRequest);
            String templateCode = querySmsTemplateRequest.getTemplateCode();
        } catch (Exception e) {
            throw new BusinessException(SmsCodeEnum.阿里云短信查询模板失败);
        }
    }


    /**
     * Sends one request with the DTO's phone numbers, sign name, template code, template
     * parameters, extend code and outId. templateParam is passed through as a string with no
     * checks, so the caller must supply the format the service expects.
     */
    public Boolean sendSms(String secretId, String secretKey, AliYunSendSmsDto aliYunSendSmsDto) {
        Client client = createClient(secretId, secretKey);
        SendSmsRequest sendSmsRequest = new SendSmsRequest()
                .setPhoneNumbers(aliYunSendSmsDto.getPhoneNumbers())
                .setSignName(aliYunSendSmsDto.getSignName())
                .setTemplateCode(aliYunSendSmsDto.getTemplateCode())
                .setTemplateParam(aliYunSendSmsDto.getTemplateParam())
                .setSmsUpExtendCode(aliYunSendSmsDto.getSmsUpExtendCode())
                .setOutId(aliYunSendSmsDto.getOutId());
        // SDK exceptions, a null body and non-OK codes all end as BusinessException with
        // SmsCodeEnum.阿里云短信发送失败; the service's own code is not passed on to the caller.
        try {
            SendSmsResponse sendSmsResponse = client.sendSms(sendSmsRequest);
            String code = sendSmsResponse.getBody().getCode();
            if (!SUCCESS_CODE.equals(code)) {
                throw new BusinessException(SmsCodeEnum.阿里云短信发送失败);
            }
            return true;
        } catch (Exception e) {
            throw new BusinessException(SmsCodeEnum.阿里云短信发送失败);
        }
    }

    /**
     * Queries send records by phone number, bizId, send date and paging. The detail list is
     * fetched but not returned, and a failed call is printed to standard error and not rethrown.
     */
    public void listSendSms(String secretId, String secretKey, AliYunCommonQueryDto aliYunCommonQueryDto) {
        Client client = createClient(secretId, secretKey);
        // Date and paging values go straight from the DTO into the request without checks; a null
        // DTO throws NullPointerException here, outside the try.
        QuerySendDetailsRequest querySendDetailsRequest = new QuerySendDetailsRequest()
                .setPhoneNumber(aliYunCommonQueryDto.getPhoneNumber())
                .setBizId(aliYunCommonQueryDto.getBizId())
                .setSendDate(aliYunCommonQueryDto.getSendDate())
                .setPageSize(aliYunCommonQueryDto.getPageSize())
                .setCurrentPage(aliYunCommonQueryDto.getCurrentPage());
        try {
            QuerySendDetailsResponse querySendDetailsResponse = client.querySendDetails(querySendDetailsRequest);
            QuerySendDetailsResponseBody body = querySendDetailsResponse.getBody();
            body.getSmsSendDetailDTOs();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
