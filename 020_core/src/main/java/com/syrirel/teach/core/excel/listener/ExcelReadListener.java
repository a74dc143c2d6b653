/*
 * Declares what an Excel import listener over BaseExcelDto rows provides: importResult reports the
 * outcome, and the constant fields fix the action type and batch size.
 */
package com.syrirel.teach.core.excel.listener;

import com.syrirel.teach.common.contant.GlobalConstant;
import com.syrirel.teach.common.dto.BaseExcelDto;
import com.syrirel.teach.common.enums.ActionTypeEnum;
import com.syrirel.teach.provider.business.api.common.vo.ResultVo;

public interface ExcelReadListener<T extends BaseExcelDto> {

    ActionTypeEnum actionType = ActionTypeEnum.IMPORT;
    int BATCH_COUNT = GlobalConstant.NumSymbol.BATCH_COUNT;
    ResultVo importResult();
}
