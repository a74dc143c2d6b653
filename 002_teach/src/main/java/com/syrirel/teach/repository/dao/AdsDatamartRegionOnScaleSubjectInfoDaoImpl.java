/*
 * Declares an empty Spring repository bean with no queries of its own.
 */
package com.syrirel.teach.repository.dao;

import org.springframework.stereotype.Repository;

@Repository
public class AdsDatamartRegionOnScaleSubjectInfoDaoImpl {
}
