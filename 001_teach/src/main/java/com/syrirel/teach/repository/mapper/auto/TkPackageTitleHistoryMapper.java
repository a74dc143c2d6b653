package com.syrirel.teach.repository.mapper.auto;

/**
 * Generator-style mapper of table tk_package_title_history; nothing calls a statement of it yet (PackageTitleHistoryDaoImpl
 * reaches the table through its tk.mybatis mapper), so it holds none.
 */
public interface TkPackageTitleHistoryMapper {
}
