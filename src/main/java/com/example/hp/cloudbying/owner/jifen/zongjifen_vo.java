package com.example.hp.cloudbying.owner.jifen;

/**
 * data of Shop.walletIntegral: the points total.
 */
public class zongjifen_vo {
    private String integral;

    public String getIntegral() {
        return integral;
    }
}
