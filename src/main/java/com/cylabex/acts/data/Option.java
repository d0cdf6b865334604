/*
 * Pairs an ActRecord target with a label, and optionally a weight and a level. Only the target and
 * the label have getters.
 */
package com.cylabex.acts.data;

public class Option {

    private ActRecord target;

    private Float weight;

    private int level;

    private String label;

    public Option(ActRecord target, Float weight, int level, String label) {
        this.target = target;
        this.weight = weight;
        this.level = level;
        this.label = label;
    }

    public ActRecord getTarget() {
        return target;
    }

    public String getLabel() {
        return label;
    }

    /**
     * This short form leaves weight null and level 0.
     */
    public Option(ActRecord target, String label) {
        this.target = target;
        this.label = label;
    }
}
