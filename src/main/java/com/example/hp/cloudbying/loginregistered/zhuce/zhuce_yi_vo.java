package com.example.hp.cloudbying.loginregistered.zhuce;

/** data of Base.smsSend / Base.emailSend: the code that was sent. */
public class zhuce_yi_vo {
    private String code;

    public String getCode() {
        return code;
    }
}
