/*
 * Message categories; FansMessage stores one to say what kind of notice it is.
 */
package com.renmefen.poker.fans.domain;

public enum MessageType {

    SYSTEM_NOTICE,
    
    PAYMENT_NOTICE,
    
    PUBLISH_APPLY,
    
    PUBLISH_RESULT,
    
    ONLINE_APPLY,
    
    ONLINE_RESULT,
    
    USER_ARRIVED,

    USER_WINNER,
    
}
