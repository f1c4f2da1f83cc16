package com.example.hp.cloudbying.shouye.adapter;

/** Search history adapter: SelectGoodsActivity declares a field of it and never uses it (the history shows as tags). */
public class HostorySearchGoodsAdapter {
}
