package com.viterbi.common.base;

/**
 * Stand-in for the maker's library com.viterbi.common, not served by any registry: the marker
 * type of a screen's presenter.
 */
public interface BasePresenter {
}
