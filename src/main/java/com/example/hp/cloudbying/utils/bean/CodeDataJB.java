package com.example.hp.cloudbying.utils.bean;

/** The code and data of a whole answer, shared by the beans that read both. */
public class CodeDataJB<T> {
    private int code;
    private T data;

    public int getCode() {
        return code;
    }

    public T getData() {
        return data;
    }
}
