package ru.quavilio.comic_book_magazine_reader_cbr_cbz.customview;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import ru.quavilio.comic_book_magazine_reader_cbr_cbz.R;

import unnamed.AnimationEndListener;
import unnamed.BindingErrors;
import unnamed.ConfirmListener;
import unnamed.FlushTask;
import unnamed.ClickListener;
import unnamed.ScrollPanelBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Кастомное view для отображения информационных сообщений с возможностью действия.
 */
public final class InfoPanel extends FrameLayout {

  /**
   * Reuses ScrollPanelBinding, here with a TextView as the control instead of a seek bar.
   */
  public final ScrollPanelBinding binding;
  /**
   * showAnimation is the one showIfHidden starts to show the panel. hideAnimation is the
   * one hide starts.
   */
  public final Animation showAnimation, hideAnimation;
  public final Handler handler;
  public final FlushTask hideRunnable;

  public InfoPanel(Context context) {
    this(context, null);
  }

  public InfoPanel(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  /**
   * Основной конструктор кастомного view.
   * Инициализирует разметку, binding, анимации и обработчик задержанных скрытий.
   */
  public InfoPanel(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, -1);

    // Инфлейтим разметку из XML и устанавливаем на эту View.
    View root = LayoutInflater.from(context).inflate(R.layout.scroll_panel, this, false);
    this.addView(root);

    // Получаем все нужные view через binding.
    TextView actionButton = (TextView) ViewBindings.findChildViewById(root, R.id.control);

    if (actionButton == null) {
      BindingErrors.fail("Missing required view with ID: ".concat(root.getResources().getResourceName(R.id.control)));
      throw null;
    }

    TextView descriptionText = (TextView) ViewBindings.findChildViewById(root, R.id.label);

    if (descriptionText == null) {
      BindingErrors.fail("Missing required view with ID: ".concat(root.getResources().getResourceName(R.id.label)));
      throw null;
    }

    binding = new ScrollPanelBinding(
      (LinearLayout) root,
      actionButton,
      descriptionText,
      (byte) 6
    );

    // Анимация показа панели.
    Animation showAnimation = AnimationUtils.loadAnimation(context, R.anim.fade_accelerate_interpolator);
    // Both animations run for 220 ms.
    showAnimation.setDuration(220L);
    showAnimation.setAnimationListener(new AnimationEndListener(this, (byte) 1));

    // Анимация скрытия панели.
    Animation hideAnimation = AnimationUtils.loadAnimation(context, R.anim.abc_fade_in);
    hideAnimation.setDuration(220L);
    hideAnimation.setAnimationListener(new AnimationEndListener(this, (byte) 0));

    this.showAnimation = showAnimation;
    this.hideAnimation = hideAnimation;

    // Инициализация отложенного обработчика для автоматического скрытия панели.
    handler = new Handler(Looper.getMainLooper());
    // show posts this after its delay. It is removed before every show, so only the latest delay
    // applies.
    hideRunnable = new FlushTask(this, (byte) 13);
  }

  /**
   * Скрывает панель уведомлений и очищает её содержимое.
   *
   * @param animate если true и панель видима — скрывает её с анимацией.
   */
  public void hide(boolean animate) {
    if (getVisibility() == GONE) return;
    // INVISIBLE marks a show animation in progress. It is cancelled and the panel goes straight to
    // GONE, even when animate is true.
    if (getVisibility() == INVISIBLE) {
      clearAnimation();
      setVisibility(GONE);
      clearText();
      return;
    }

    // With animation, visibility stays VISIBLE here while the animation runs.
    if (animate) {
      clearAnimation();
      startAnimation(hideAnimation);
    } else {
      setVisibility(GONE);
      clearText();
    }
  }

  /**
   * Отображает панель уведомлений с заданным текстом, кнопкой и задержкой.
   * Если view не видна — запускает анимацию появления.
   *
   * @param description  текст описания.
   * @param delay        время до автоматического скрытия (мс). Если не больше 0 — не скрывать.
   * @param cancelButton строковый ресурс текста кнопки. Может быть {@code null}.
   * @param listener     обработчик нажатия. Может быть {@code null}.
   */
  public void show(
    String description,
    long delay,
    Integer cancelButton,
    ConfirmListener listener
  ) {
    // Forces the panel to GONE first, so showIfHidden always replays the show animation with
    // the new text.
    hide(false);
    clearText();
    setDescription(description);
    // The button appears only when both a text resource and a listener are given. Otherwise
    // clearText leaves it GONE.
    if (cancelButton != null && listener != null) {
      TextView button = (TextView) binding.control;
      button.setVisibility(VISIBLE);
      button.setText(cancelButton);
      button.setOnClickListener(new ClickListener(this, listener, (byte) 9));
    }
    showIfHidden();

    handler.removeCallbacks(hideRunnable);
    // A delay of 0 or less keeps the panel up until hide is called.
    if (delay > 0) handler.postDelayed(hideRunnable, delay);
  }

  /**
   * Отображает сообщение.
   */
  private void setDescription(String description) {
    ((TextView) binding.label).setText(description);
  }

  /**
   * Очищает текст и кнопку.
   */
  public void clearText() {
    ((TextView) binding.label).setText("");
    TextView button = (TextView) binding.control;
    button.setText("");
    button.setVisibility(GONE);
    button.setOnClickListener(null);
  }

  /**
   * Если панель не видна — запускает анимацию появления.
   */
  public void showIfHidden() {
    // Both checks are evaluated. Any state other than GONE returns, so a panel that is showing or
    // appearing is not restarted.
    if (getVisibility() == VISIBLE | getVisibility() == INVISIBLE) return;

    clearAnimation();
    // INVISIBLE during the animation is the signal hide uses to cancel it.
    setVisibility(INVISIBLE);
    startAnimation(showAnimation);
  }

}
