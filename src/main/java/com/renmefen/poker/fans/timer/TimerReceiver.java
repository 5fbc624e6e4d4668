/*
 * Callback contract for receiving a PokerTimer and for STOMP connection loss and recovery.
 */
package com.renmefen.poker.fans.timer;

import com.renmefen.poker.fans.domain.PokerTimer;

public interface TimerReceiver {
    void setPokerTimer(PokerTimer pokerTimer);

    void lostStompConnect();

    void recoveryStompConnect();

}
