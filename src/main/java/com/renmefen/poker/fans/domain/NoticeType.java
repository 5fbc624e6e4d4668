/*
 * Categories for notices: news, maintenance, update or event.
 */
package com.renmefen.poker.fans.domain;

public enum NoticeType {
    
    NEWS,
    
    MAINTENANCE,
    
    UPDATE,
    
    EVENT
}
