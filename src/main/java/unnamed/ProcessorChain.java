/*
 * Runs a chain of processors. updateOutputBuffers flushes every processor, keeps the active ones
 * in order and records each one's current output. queueInput then pushes data stage by stage,
 * feeding each stage the previous stage's output, so updateOutputBuffers must run first. isEnded
 * is true only once input has ended, the last active processor has ended and its output is
 * drained. Two chains are equal when they hold the same processor instances in the same order.
 */
package unnamed;

import java.nio.ByteBuffer;
import java.util.ArrayList;

public final class ProcessorChain {
    public final ArrayList activeProcessors;

    public final ItemList processors;
    public ByteBuffer[] outputBuffers;
    public boolean inputEnded;

    public ProcessorChain(ItemList processors) {
        this.processors = processors;
        this.activeProcessors = new ArrayList();
        // Starts empty, so queueInput does nothing until updateOutputBuffers has run.
        this.outputBuffers = new ByteBuffer[0];
        StreamFormat audioFormat = StreamFormat.NOT_SET;
        this.inputEnded = false;
    }

    public final void updateOutputBuffers() {
        ArrayList objectList = this.activeProcessors;
        objectList.clear();
        this.inputEnded = false;
        for (int i = 0; i < this.processors.size(); i++) {
            Processor processor = (Processor) this.processors.get(i);
            // Every processor is flushed, active or not, before the active list is rebuilt;
            // inputEnded is reset so an earlier end of stream does not carry over.
            processor.flush();
            if (processor.isActive()) {
                objectList.add(processor);
            }
        }
        // One slot per active processor, so lastIndex() is the last active stage, or -1 when none
        // is active.
        this.outputBuffers = new ByteBuffer[objectList.size()];
        int i2 = 0;
        while (true) {
            int numProcessors = lastIndex();
            if (i2 <= numProcessors) {
                this.outputBuffers[i2] = ((Processor) objectList.get(i2)).getOutput();
                i2++;
            } else {
                return;
            }
        }
    }

    public final int lastIndex() {
        return this.outputBuffers.length - 1;
    }

    public final boolean isEnded() {
        // Indexes the active list with lastIndex(), so this needs at least one active processor;
        // check hasActiveProcessors first.
        return this.inputEnded && ((Processor) this.activeProcessors.get(lastIndex())).isEnded() && !this.outputBuffers[lastIndex()].hasRemaining();
    }

    public final boolean hasActiveProcessors() {
        return !this.activeProcessors.isEmpty();
    }

    // Passes buffers down the chain until no stage consumes input or holds output.
    public final void queueInput(ByteBuffer buffer) {
        boolean progress = true;
        while (progress) {
            progress = false;
            for (int i = 0; i <= lastIndex(); i++) {
                // A stage still holding unread output is skipped, so the next stage drains it
                // before this stage takes more input.
                if (!this.outputBuffers[i].hasRemaining()) {
                    Processor processor = (Processor) this.activeProcessors.get(i);
                    if (processor.isEnded()) {
                        // An ended stage with drained output passes end of stream on to the next
                        // stage; the last stage has no next stage.
                        if (!this.outputBuffers[i].hasRemaining() && i < lastIndex()) {
                            ((Processor) this.activeProcessors.get(i + 1)).queueEndOfStream();
                        }
                    } else {
                        ByteBuffer input;
                        // Later stages read the previous stage's output. The first stage reads the
                        // caller's buffer, or EMPTY_BUFFER once that buffer is drained, and is
                        // still called either way.
                        if (i > 0) {
                            input = this.outputBuffers[i - 1];
                        } else if (buffer.hasRemaining()) {
                            input = buffer;
                        } else {
                            input = Processor.EMPTY_BUFFER;
                        }
                        long initialRemaining = input.remaining();
                        processor.queueInput(input);
                        this.outputBuffers[i] = processor.getOutput();
                        // Another pass is needed if the stage consumed bytes or holds output. For
                        // example, 100 bytes in and 60 left gives 40 consumed, so the loop
                        // repeats.
                        progress |= (initialRemaining - ((long) input.remaining())) > 0 || this.outputBuffers[i].hasRemaining();
                    }
                }
            }
        }
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ProcessorChain)) {
            return false;
        }
        ProcessorChain audioProcessingPipeline = (ProcessorChain) obj;
        if (this.processors.size() != audioProcessingPipeline.processors.size()) {
            return false;
        }
        for (int i = 0; i < this.processors.size(); i++) {
            // Compares by reference, so equal but distinct processor objects make the chains
            // unequal.
            if (this.processors.get(i) != audioProcessingPipeline.processors.get(i)) {
                return false;
            }
        }
        return true;
    }

    public final int hashCode() {
        return this.processors.hashCode();
    }
}
