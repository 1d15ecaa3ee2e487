{
 "width": 320,
 "height": 480,
 "views": [
  {
   "name": "panel1",
   "type": "Panel",
   "event": "",
   "left": 0,
   "top": 0,
   "width": 320,
   "height": 480,
   "color": "#FF2A2040"
  },
  {
   "name": "imgtop1",
   "type": "ImageView",
   "event": "",
   "left": 0,
   "top": 0,
   "width": 160,
   "height": 40,
   "image": "store_t.png"
  },
  {
   "name": "imgtop2",
   "type": "ImageView",
   "event": "",
   "left": 160,
   "top": 0,
   "width": 160,
   "height": 40,
   "image": "store_t.png"
  },
  {
   "name": "imgdown1",
   "type": "ImageView",
   "event": "",
   "left": 0,
   "top": 440,
   "width": 160,
   "height": 40,
   "image": "store_d.png"
  },
  {
   "name": "imgdown2",
   "type": "ImageView",
   "event": "",
   "left": 160,
   "top": 440,
   "width": 160,
   "height": 40,
   "image": "store_d.png"
  },
  {
   "name": "imgpart1",
   "type": "ImageView",
   "event": "",
   "left": 0,
   "top": 140,
   "width": 80,
   "height": 200,
   "image": "store_p1.png"
  },
  {
   "name": "imgpart2",
   "type": "ImageView",
   "event": "",
   "left": 96,
   "top": 90,
   "width": 180,
   "height": 270,
   "image": "store_p2.png"
  },
  {
   "name": "lbltshop",
   "type": "Label",
   "event": "",
   "left": 132,
   "top": 98,
   "width": 108,
   "height": 24,
   "text": "خرید کلید",
   "textSize": 13,
   "textColor": "#FFFFFFFF",
   "gravity": 17
  },
  {
   "name": "lblmtitle",
   "type": "Label",
   "event": "",
   "left": 0,
   "top": 0,
   "width": 320,
   "height": 24,
   "text": "اینجا می تونی خرید کنی، کلید ببری (با ۴ کلید، همه مراحل بازی به طور کامل باز میشه)",
   "textSize": 11,
   "textColor": "#FFFFFFFF",
   "gravity": 17
  },
  {
   "name": "sv1",
   "type": "ScrollView",
   "event": "",
   "left": 111,
   "top": 172,
   "width": 150,
   "height": 174,
   "innerHeight": 174
  },
  {
   "name": "lblbuykey",
   "type": "Label",
   "event": "lblbuykey",
   "left": 1,
   "top": 176,
   "width": 76,
   "height": 22,
   "text": "خرید کلید",
   "textSize": 11,
   "textColor": "#FFFFFFFF",
   "gravity": 17
  },
  {
   "name": "lblconvertc",
   "type": "Label",
   "event": "lblconvertc",
   "left": 1,
   "top": 220,
   "width": 76,
   "height": 22,
   "text": "تبدیل امتیاز",
   "textSize": 11,
   "textColor": "#FFFFFFFF",
   "gravity": 17
  },
  {
   "name": "lblbuyseke",
   "type": "Label",
   "event": "lblbuyseke",
   "left": 1,
   "top": 262,
   "width": 76,
   "height": 22,
   "text": "خرید سکه",
   "textSize": 11,
   "textColor": "#FFFFFFFF",
   "gravity": 17
  },
  {
   "name": "imgkado0",
   "type": "ImageView",
   "event": "",
   "left": 282,
   "top": 264,
   "width": 32,
   "height": 24,
   "image": "kado0.png"
  },
  {
   "name": "imgkado1",
   "type": "ImageView",
   "event": "imgkado1",
   "left": 285,
   "top": 250,
   "width": 28,
   "height": 20,
   "image": "kado1.png"
  },
  {
   "name": "imgkado2",
   "type": "ImageView",
   "event": "",
   "left": 285,
   "top": 250,
   "width": 28,
   "height": 20,
   "visible": false,
   "image": "kado2.png"
  },
  {
   "name": "progressbarwate",
   "type": "ProgressBar",
   "event": "",
   "left": 140,
   "top": 220,
   "width": 40,
   "height": 40,
   "visible": false
  }
 ]
}
